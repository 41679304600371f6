package network

import app.monitor.DeviceInfoProvider
import app.monitor.PhoneNumberFormatter
import app.agent.HealthCheckResult as HealthCheck
import app.agent.AgentHealthCheck
import app.agent.CallEvent
import app.agent.CallSummary
import app.agent.HealthCode
import app.recording.SummaryAck
import app.recording.Enrollment
import health.HealthStatus
import okhttp3.Request.Builder as RequestBuilder
import java.io.IOException
import java.net.URLEncoder
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import app.calls.originate.ClickLedgerStore
import timber.log.Timber
import mapping.HttpResults
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.EMPTY_REQUEST
import operations.OperationKind
import app.push.TokenSource
import app.push2.PushTestAnswer
import app.push2.PushTestReply
import app.agent.sync.DisconnectHandler
import app.recording.RetryPolicy
import app.recording.SaveResult
import app.recording.Failure
import app.recording.Success
import app.recording.RetryPolicy as SyncErrorKind

/**
 * HTTP-клиент API коннектора. Собирает запросы, разбирает ответы в [SaveResult]
 * и сохраняет время последней успешной связи с сервером.
 */
class CallsApi(
    @JvmField val client: () -> OkHttpClient,
    private val liveClient: () -> OkHttpClient,
    private val uploadClient: () -> OkHttpClient,
    private val sessionProvider: DisconnectHandler,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val deviceRepository: PhoneNumberFormatter,
    private val clock: Clock,
    private val serverApi: TokenSource,
    private val errorLogger: ClickLedgerStore,
) {

    // encodeDefaults=true: поля со значениями по умолчанию всегда попадают в тело запроса.
    @JvmField val jsonCodec = q6.c_2(Json { encodeDefaults = true })

    /** Запрос к серверу из [credentials] с заголовком `Authorization: Bearer <token>`. */
    private fun authorizedRequest(credentials: Credentials, path: String): RequestBuilder = RequestBuilder().url(
        credentials.serverAddress
            .trimEnd('/') + path,
    ).header("Authorization", "Bearer ${credentials.token}")

    /** Кодирует [value] для подстановки в URL (UTF-8). */
    private fun urlEncode(value: String): String = URLEncoder.encode(value, Charsets.UTF_8.name())

    /** Переводит [check] в DTO: статус и, если он не OK, причина — в нижнем регистре. */
    private fun toDto(check: HealthCheck): HealthCheckDto {
        // Locale.ROOT keeps lowercasing the same under every default locale.
        val status = check.status.name.lowercase(Locale.ROOT)
        val reason = if (check.status == HealthStatus.OK) {
            null
        } else {
            check.code.name.lowercase(Locale.ROOT)
        }
        return HealthCheckDto(status, reason)
    }

    /** POST /devices/connect — подключение устройства по коду подключения. */
    suspend fun connectDevice(serverAddress: String, connectionCode: String): SaveResult<Enrollment> {
        val installationId = sessionProvider.connection.loadInstallationId()
        val device = deviceInfoProvider.deviceInfo()
        val pushToken = serverApi.fetchToken()
        val body = ConnectRequestDto(
            connectionCode,
            installationId,
            device,
            pushToken,
        )
        // No Authorization header: a token exists only after this call. A trailing slash is
        // trimmed, so "host/" and "host" give the same URL.
        val request =
            RequestBuilder()
                .url(serverAddress.trimEnd('/') + CONNECT_PATH)
                .method("POST", serializeBody(body, ConnectRequestDto.serializer()))
                .build()
        return executeRequest(
            client = client,
            request = request,
            kind = OperationKind.CONNECT,
            // 401 здесь не разрывает сессию.
            refreshOnUnauthorized = false,
            block = CallDetailsLambda(this, serverAddress, null) as suspend (Response) -> Enrollment,
        )
    }

    /** DELETE /device — отключение устройства у сервера.
     *  Если локально мы уже не подключены, считаем запрос успешным: серверу нечего удалять.
     *
     * Ответ с [HealthCode.DEVICE_DISCONNECTED] тоже считается успехом: устройство
     * у сервера уже отключено.
     */
    suspend fun disconnectDevice(): SaveResult<Any?> {
        // Without a local connection nothing is sent and the call counts as done.
        val credentials = sessionProvider.connection.loadConnection() ?: return Success(Unit)
        val request =
            authorizedRequest(credentials, DEVICE_PATH).method("DELETE", EMPTY_REQUEST).build()
        // DEVICE_DISCONNECTED is also success, so repeating the call after a lost reply is
        // harmless.
        return when (
            val result = executeRequest(client, request, OperationKind.DISCONNECT, false, UnitLambda(2, null) as suspend (Response) -> Any?)
        ) {
            is Failure -> if (result.code == HealthCode.DEVICE_DISCONNECTED) Success(Unit) else result
            is Success<*> -> result
        }
    }

    /** Кодирует [value] в JSON и заворачивает в тело запроса. */
    private fun <T> serializeBody(value: T, serializer: KSerializer<T>): RequestBody {
        val encoded = jsonCodec.encodeToString(serializer, value)
        return encoded.toRequestBody(JSON_MEDIA_TYPE)
    }

    /**
     * The offset comes from the clock's zone; with a UTC+3 zone the text ends in "+03:00".
     */
    fun formatTimestamp(instant: Instant): String =
        OffsetDateTime.ofInstant(instant, clock.zone).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    /**
     * An unreadable or non-JSON error body yields null instead of throwing, so callers fall back
     * to the status code alone.
     */
    private fun Response.parseErrorPayload(): ErrorPayload? = runCatching {
        (jsonCodec.decode(body?.string() ?: "", ErrorEnvelopeDto.serializer()) as ErrorEnvelopeDto).error
    }.getOrNull()

    private fun Response.parseRetryAfter(): Duration? {
        val raw = header("Retry-After") ?: return null
        // Only the delta-seconds form is understood. " 30 " gives 30 s; an HTTP-date or a fraction
        // like "1.5" gives null, as does a negative value.
        val seconds = raw.trim().toLongOrNull() ?: return null
        return if (seconds < 0L) null else Duration.ofSeconds(seconds)
    }

    /**
     * Исполняет [request] и разбирает ответ 2xx функцией [block]. Любой не-2xx превращается
     * в [SaveResult.Failure] с классификацией из [HttpResults.toSaveResult]. [refreshOnUnauthorized]
     * (по умолчанию true) включает разрыв сессии при 401, `unauthorized` или `device_revoked`.
     */
    suspend fun <T> executeRequest(
        client: () -> OkHttpClient,
        request: Request,
        kind: OperationKind,
        refreshOnUnauthorized: Boolean = true,
        block: suspend (Response) -> T,
    ): SaveResult<T> {
        val response = try {
            withContext(Dispatchers.IO, RequestExecutionLambda(client, request, null) as suspend CoroutineScope.() -> Response)
        } catch (e: IOException) {
            // Сеть недоступна (DNS, таймаут, разрыв): логируем без собственного стектрейса
            // и возвращаем «сервер недоступен».
            Timber.d(
                "%s %s: нет связи (%s)",
                request.method,
                request.url.encodedPath,
                e.javaClass.simpleName,
            )
            // Only IOException is caught here; other exceptions from the call propagate to the
            // caller.
            return Failure(HealthCode.SERVER_UNREACHABLE, RetryPolicy.NO_RETRY)
        }
        // use закрывает okhttp3.Response в том числе и на путях раннего return ниже.
        return response.use { response ->
            val code = response.code
            // Any status outside 200..299, including a redirect that reaches here, is a failure.
            if (code !in 200..299) {
                val error = response.parseErrorPayload()
                val retryAfter = response.parseRetryAfter()
                // The result is classified before any session handling, so it does not depend on
                // what handleDisconnect does.
                val result = HttpResults.toSaveResult(kind, code, error?.code, retryAfter)
                Timber.d("%s %s: %d %s — %s", request.method, request.url.encodedPath, code, error?.code ?: "", error?.message ?: "")
                // Only non-2xx responses can end the session. Connect and disconnect pass false,
                // so a 401 there is just reported and never triggers another disconnect.
                if (refreshOnUnauthorized && (code == 401 || error?.code == "unauthorized" || error?.code == "device_revoked")) {
                    sessionProvider.handleDisconnect()
                }
                return result
            }
            // block runs on IO because it may read the body stream. Any exception it throws,
            // including decoding an empty body as "", becomes SERVER_ERROR; a cancellation goes on.
            val outcome = try {
                withContext(Dispatchers.IO) { block(response) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "%s %s: ответ %d не разобран", request.method, request.url.encodedPath, code)
                return Failure(HealthCode.SERVER_ERROR, RetryPolicy.NO_RETRY)
            }
            // Last contact is saved only after block has parsed the body. A parse failure returns
            // SERVER_ERROR above and leaves the previous timestamp.
            val now = Instant.now(clock)
            sessionProvider.connection.saveLastContact(now)
            Timber.i("%s %s: %d", request.method, request.url.encodedPath, code)
            Success(outcome)
        }
    }

    /**
     * Выполняет [block] с сохранёнными `Credentials`; если подключения нет,
     * возвращает [HealthCode.NOT_CONNECTED] без обращения к сети.
     */
    suspend fun <T> sendWithConnection(block: suspend (Credentials) -> SaveResult<T>): SaveResult<T> {
        val credentials = sessionProvider.connection.loadConnection()
        if (credentials == null) {
            // Failure before any network call, so nothing is logged and last contact is unchanged.
            return Failure(HealthCode.NOT_CONNECTED, SyncErrorKind.NONE)
        } else {
            return block.invoke(credentials)
        }
    }

    /**
     * Короткая подпись устройства для подключения к серверу. [label] — человеко-читаемое
     * имя, обрезается до 64 символов. [phoneNumber] — телефон владельца в E.164: если он
     * подходит под [PHONE_PATTERN], берём как есть, иначе пробуем получить номер из [label]
     * через форматтер; если и это не подходит под [PHONE_PATTERN], поле уходит `null`.
     */
    fun makeDeviceInfo(label: String, phoneNumber: String): PhoneNumberDto {
        // Labels up to 64 chars are kept whole; longer ones lose the tail.
        val safeLabel = label.take(64)
        // "+79161234567" is taken as is; a number without a leading `+` falls back to the label.
        val validPhone = if (PHONE_PATTERN.matches(phoneNumber)) phoneNumber else null
        val phone = if (validPhone == null) {
            // A blank label skips the formatter and leaves the phone null.
            val source = if (label.isBlank()) null else label
            if (source != null) {
                val formatted = deviceRepository.formatToE164(source)
                // Formatter output is checked too, so the phone sent is either E.164 or null.
                if (formatted != null && PHONE_PATTERN.matches(formatted)) formatted else null
            } else {
                null
            }
        } else {
            validPhone
        }
        return PhoneNumberDto(safeLabel, phone)
    }

    /**
     * POST /device/push-test. Просит сервер отправить тестовый push на [token]; push несёт [testId].
     *
     * При 401, `unauthorized` или `device_revoked` локально дочищаем подключение
     * через [DisconnectHandler].
     */
    suspend fun sendPushTest(token: String, testId: String?): PushTestAnswer {
        // A missing connection is reported like a network failure, as UNAVAILABLE, with no request
        // sent.
        val credentials = sessionProvider.connection.loadConnection() ?: return PushTestAnswer(PushTestReply.UNAVAILABLE)
        val request =
            authorizedRequest(
                credentials,
                PUSH_TEST_PATH,
            ).method(
                "POST",
                serializeBody(PushTestRequestDto(token, testId), PushTestRequestDto.serializer()),
            ).build()
        val response =
            try {
                withContext(Dispatchers.IO, RequestLambda(this, request, null) as suspend CoroutineScope.() -> Response)
            } catch (e: IOException) {
                Timber.d(
                    "POST /device/push-test: нет связи (%s)",
                    e.javaClass.simpleName,
                )
                return PushTestAnswer(PushTestReply.UNAVAILABLE)
            }
        return response.use { response ->
            val code = response.code
            if (code !in 200..299) {
                val error = response.parseErrorPayload()
                // Unlike executeRequest, this check has no flag: any 401, `unauthorized` or
                // `device_revoked` from push-test always ends the session.
                if (code == 401 || error?.code == "unauthorized" || error?.code == "device_revoked") {
                    sessionProvider.handleDisconnect()
                }
                Timber.d("POST /device/push-test: %d %s", code, error?.code ?: "")
                val retryAfter = response.parseRetryAfter()
                return HttpResults.toPushTestAnswer(code, error?.code, retryAfter?.seconds)
            }
            val now = Instant.now(clock)
            sessionProvider.connection.saveLastContact(now)
            // Every 2xx is reported as 202 and the body is never read, so 200 and 204 give the
            // same answer.
            return HttpResults.toPushTestAnswer(202, null, null)
        }
    }

    /** PUT /device/calls/{uuid} — итог звонка; ответ говорит, получил ли сервер уже запись. */
    suspend fun pushSummary(summary: CallSummary): SaveResult<SummaryAck> = sendWithConnection { credentials ->
        val dto = CallSummaryDto(
            summary.direction.name.lowercase(Locale.ROOT),
            makeDeviceInfo(summary.counterpartyRaw, summary.counterparty),
            formatTimestamp(summary.startedAt),
            summary.answeredAt?.let(::formatTimestamp),
            formatTimestamp(summary.endedAt),
            summary.answered,
            summary.talkDuration.seconds,
            summary.sim?.slotIndex,
            summary.sim?.operator,
            null,
            summary.recording.name.lowercase(Locale.ROOT),
            errorLogger.readSessionValue(summary.uuid),
        )
        val request = authorizedRequest(credentials, callPath(summary.uuid))
            .method("PUT", jsonBody(dto, CallSummaryDto.Companion.serializer())).build()
        executeRequest(client, request, OperationKind.SUMMARY, true, ReceivedAckLambda(this, null) as suspend (Response) -> SummaryAck)
    }

    /** POST /device/calls/{uuid}/events — событие звонка, через клиент с короткими таймаутами. */
    suspend fun sendEvent(credentials: Credentials, event: CallEvent): SaveResult<Any?> {
        val dto = CallEventDto(
            event.type.name.lowercase(Locale.ROOT),
            formatTimestamp(event.at),
            event.direction.name.lowercase(Locale.ROOT),
            makeDeviceInfo(event.counterpartyRaw, event.counterparty),
            event.sim?.slotIndex,
            event.sim?.operator,
            errorLogger.readSessionValue(event.sessionUuid),
        )
        val request = authorizedRequest(credentials, callPath(event.sessionUuid) + EVENTS_PATH)
            .method("POST", jsonBody(dto, CallEventDto.Companion.serializer())).build()
        return executeRequest(liveClient, request, OperationKind.EVENT, true, AckSuspendLambda(2, null) as suspend (Response) -> Any?)
    }

    /** PUT /device/calls/{uuid}/recording — файл записи звонка с его MIME-типом. */
    suspend fun uploadRecording(callUuid: String, mime: String, bytes: ByteArray): SaveResult<Any?> = sendWithConnection { credentials ->
        val request = authorizedRequest(credentials, callPath(callUuid) + RECORDING_PATH)
            .method("PUT", bytes.toRequestBody(mime.toMediaType())).build()
        executeRequest(uploadClient, request, OperationKind.RECORDING, true, SummarySuspendLambda(2, null) as suspend (Response) -> Any?)
    }

    /** PUT /device/health — четыре проверки здоровья агента. */
    suspend fun reportHealth(checks: List<HealthCheck>): SaveResult<Any?> = sendWithConnection { credentials ->
        val byCheck = AgentHealthCheck.entries.map { kind ->
            checks.firstOrNull { it.check == kind }?.let(::toDto) ?: HealthCheckDto(HealthStatus.UNKNOWN.name.lowercase(Locale.ROOT), null)
        }
        val dto = HealthChecksDto(byCheck[0], byCheck[1], byCheck[2], byCheck[3])
        val request = authorizedRequest(credentials, HEALTH_PATH)
            .method("PUT", jsonBody(dto, HealthChecksDto.Companion.serializer())).build()
        executeRequest(client, request, OperationKind.HEALTH, true, CompanySuspendLambda(2, null) as suspend (Response) -> Any?)
    }

    /** PUT /device/push-token — токен push этого телефона. */
    suspend fun registerPushToken(token: String): SaveResult<Any?> = sendWithConnection { credentials ->
        val request = authorizedRequest(credentials, PUSH_TOKEN_PATH)
            .method("PUT", serializeBody(PushTestRequestDto(token), PushTestRequestDto.serializer())).build()
        executeRequest(client, request, OperationKind.PUSH_TOKEN, true, ConnectSuspendLambda(2, null) as suspend (Response) -> Any?)
    }

    /** GET /device/ping — проверка связи с сервером. */
    suspend fun ping(): SaveResult<Any?> = sendWithConnection { credentials ->
        val request = authorizedRequest(credentials, PING_PATH).get().build()
        executeRequest(liveClient, request, OperationKind.PING, true, UnitLambda(2, null) as suspend (Response) -> Any?)
    }

    /** POST /device/logs — журнал агента, сжатый gzip. */
    suspend fun uploadLogs(gzip: ByteArray): SaveResult<Any?> = sendWithConnection { credentials ->
        val request = authorizedRequest(credentials, LOGS_PATH)
            .method("POST", gzip.toRequestBody(GZIP_MEDIA_TYPE)).build()
        executeRequest(uploadClient, request, OperationKind.LOGS, true, UnitLambda(2, null) as suspend (Response) -> Any?)
    }

    private fun callPath(uuid: String): String = CALLS_PATH + urlEncode(uuid)

    private fun jsonBody(value: Any, serializer: KSerializer<*>): RequestBody =
        jsonCodec.encode(value, serializer).toRequestBody(JSON_MEDIA_TYPE)

    companion object {
        const val CONNECT_PATH = "/devices/connect"
        const val DEVICE_PATH = "/device"
        const val PUSH_TEST_PATH = "/device/push-test"
        const val CALLS_PATH = "/device/calls/"
        const val EVENTS_PATH = "/events"
        const val RECORDING_PATH = "/recording"
        const val HEALTH_PATH = "/device/health"
        const val PUSH_TOKEN_PATH = "/device/push-token"
        const val PING_PATH = "/device/ping"
        const val LOGS_PATH = "/device/logs"

        private val JSON_MEDIA_TYPE: MediaType = "application/json".toMediaType()
        private val GZIP_MEDIA_TYPE: MediaType = "application/gzip".toMediaType()

        /** E.164: `+` и от 2 до 15 цифр, первая не ноль; без пробелов и скобок. */
        private val PHONE_PATTERN = Regex("^\\+[1-9]\\d{1,14}$")
    }
}
