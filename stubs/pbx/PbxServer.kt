/* Stand-in: the PBX server the agent pairs with and reports to; serves CallsApi's endpoints on 127.0.0.1 and keeps its state in memory. */
package pbx

import com.google.firebase.messaging.PushBackend
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * Connection codes are random, one-time and expire; each paired device gets a random token. With
 * no [pushSender] the server has no push configuration; a sender sends a data push to a token
 * ([fcmPushSender] through the push stand-in), returns false for a token it does not accept and
 * throws when sending fails. A push test pings the phone with the test id it sent; [originate] is
 * the PBX's click-to-call.
 */
class PbxServer(
    private val port: Int = 0,
    private val companyName: String = "Тестовая компания",
    private val employeeName: String = "Сотрудник",
    private val pushSender: ((token: String, data: Map<String, String>) -> Boolean)? = null,
) : Closeable {
    private class Code(val expiresAt: Instant, var used: Boolean = false)
    private class Device(val id: String, val installationId: String?, var lastPushTest: Instant? = null)

    private class Refusal(val status: Int, val code: String, message: String, val retryAfter: Long? = null) :
        Exception(message)

    private val random = SecureRandom()
    private val companyId = UUID.randomUUID().toString()
    private val codes = ConcurrentHashMap<String, Code>()
    private val devices = ConcurrentHashMap<String, Device>() // by token
    private lateinit var http: HttpServer

    val address: String get() = "http://127.0.0.1:${http.address.port}"
    private val summaryStore = ConcurrentHashMap<String, String>()
    private val eventStore = CopyOnWriteArrayList<String>()
    private val healthStore = CopyOnWriteArrayList<String>()
    private val logStore = CopyOnWriteArrayList<ByteArray>()
    private val recordingStore = ConcurrentHashMap<String, ByteArray>()
    private val pushTokenStore = ConcurrentHashMap<String, String>() // by device id

    val summaries: Map<String, String> get() = summaryStore
    val events: List<String> get() = eventStore
    val healthReports: List<String> get() = healthStore
    val logs: List<ByteArray> get() = logStore
    val recordings: Map<String, ByteArray> get() = recordingStore
    val pushTokens: Map<String, String> get() = pushTokenStore

    fun start(): PbxServer {
        http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        return this
    }

    fun issueCode(validFor: Duration = Duration.ofMinutes(15)): String {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        val chars = CharArray(8) { alphabet[random.nextInt(alphabet.length)] }
        val code = String(chars, 0, 4) + "-" + String(chars, 4, 4)
        codes[code] = Code(Instant.now().plus(validFor))
        return code
    }

    fun deviceCount(): Int = devices.size

    fun revokeAll() = devices.clear()

    override fun close() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        try {
            route(exchange, exchange.requestMethod, exchange.requestURI.path.trimEnd('/'))
        } catch (refusal: Refusal) {
            refusal.retryAfter?.let { exchange.responseHeaders.add("Retry-After", it.toString()) }
            reply(exchange, refusal.status, error(refusal.code, refusal.message!!))
        } catch (e: Exception) {
            reply(exchange, 500, error("server_error", "Внутренняя ошибка сервера: $e"))
        }
    }

    private fun route(exchange: HttpExchange, method: String, path: String) {
        if (method == "POST" && path == "/devices/connect") return reply(exchange, 200, connect(json(exchange)))
        val device = authorize(exchange)
        val call = Regex("/device/calls/([^/]+)(/events|/recording)?").matchEntire(path)
        when {
            method == "DELETE" && path == "/device" -> devices.values.remove(device)
            method == "POST" && path == "/device/push-test" -> return pushTest(exchange, device)
            method == "PUT" && call != null && call.groupValues[2].isEmpty() ->
                return reply(exchange, 200, summary(call.groupValues[1], exchange))
            method == "POST" && call?.groupValues?.get(2) == "/events" -> eventStore.add(json(exchange).toString())
            method == "PUT" && call?.groupValues?.get(2) == "/recording" -> {
                val bytes = exchange.requestBody.readBytes()
                if (bytes.isEmpty()) throw Refusal(422, "recording_rejected", "Пустая запись")
                recordingStore[call.groupValues[1]] = bytes
            }
            method == "PUT" && path == "/device/health" -> healthStore.add(json(exchange).toString())
            method == "PUT" && path == "/device/push-token" -> {
                val token = (json(exchange)["token"] as? JsonPrimitive)?.contentOrNull
                if (token.isNullOrBlank()) throw Refusal(422, "token_invalid", "Нет токена")
                pushTokenStore[device.id] = token
            }
            method == "GET" && path == "/device/ping" -> {}
            method == "POST" && path == "/device/logs" -> logStore.add(exchange.requestBody.readBytes())
            else -> throw Refusal(404, "not_found", "Нет такого адреса: $method $path")
        }
        reply(exchange, 204, null)
    }

    private fun connect(body: JsonObject): JsonObject {
        val text = (body["connection_code"] as? JsonPrimitive)?.contentOrNull?.uppercase()
        val installationId = (body["installation_id"] as? JsonPrimitive)?.contentOrNull
        val code = text?.let { codes[it] } ?: throw Refusal(404, "key_invalid", "Неизвестный код")
        synchronized(code) {
            if (code.used) throw Refusal(409, "key_already_used", "Код уже использован")
            if (!Instant.now().isBefore(code.expiresAt)) throw Refusal(410, "key_expired", "Срок кода истёк")
            code.used = true
        }
        // A phone that pairs again replaces its earlier pairing.
        devices.values.removeIf { it.installationId == installationId }
        val token = ByteArray(32).also(random::nextBytes).let(Base64.getUrlEncoder().withoutPadding()::encodeToString)
        val device = Device(UUID.randomUUID().toString(), installationId)
        devices[token] = device
        val pushToken = (body["push_token"] as? JsonPrimitive)?.contentOrNull
        if (pushToken != null) pushTokenStore[device.id] = pushToken
        return buildJsonObject {
            putJsonObject("employee") { put("employee_name", employeeName) }
            putJsonObject("company") {
                put("id", companyId)
                put("name", companyName)
            }
            putJsonObject("settings") { put("recordings_wifi_only", false) }
            put("device_token", token)
            put("device_id", device.id)
            put("push_token_saved", pushToken != null)
        }
    }

    private fun summary(uuid: String, exchange: HttpExchange): JsonObject {
        val text = exchange.requestBody.readBytes().decodeToString()
        val body = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull()
        val required = listOf("direction", "number", "started_at", "answered_at", "ended_at", "answered",
            "talk_duration_s", "sim_slot", "sim_operator", "sim_number", "recording_state")
        if (body == null || !body.keys.containsAll(required)) throw Refusal(422, "summary_rejected", "Сводка не принята")
        // A call cannot talk longer than it lasted.
        val span = Duration.between(OffsetDateTime.parse(body.text("started_at")), OffsetDateTime.parse(body.text("ended_at")))
        if ((body.text("talk_duration_s")?.toLongOrNull() ?: 0L) > span.seconds) {
            throw Refusal(422, "summary_rejected", "Разговор длиннее звонка")
        }
        summaryStore[uuid] = text
        return buildJsonObject {
            put("call_uuid", uuid)
            put("status", "accepted")
            put("recording_state", if (recordingStore.containsKey(uuid)) "received" else "awaiting")
        }
    }

    private fun pushTest(exchange: HttpExchange, device: Device) {
        val body = json(exchange)
        val sent = (body["token"] as? JsonPrimitive)?.contentOrNull
        val testId = (body["test_id"] as? JsonPrimitive)?.contentOrNull
        val token = sent?.takeIf { it.isNotBlank() } ?: pushTokenStore[device.id]
            ?: throw Refusal(409, "no_token", "У сервера нет токена push")
        val now = Instant.now()
        synchronized(device) {
            val wait = device.lastPushTest?.let { Duration.between(now, it.plusSeconds(30)) }
            if (wait != null && !wait.isNegative && !wait.isZero) {
                throw Refusal(429, "too_often", "Слишком часто", (wait.toMillis() + 999) / 1000)
            }
            device.lastPushTest = now
        }
        val sender = pushSender ?: throw Refusal(503, "not_configured", "Push на сервере не настроен")
        val accepted = try {
            sender(token, buildMap {
                put("type", "ping")
                testId?.let { put("test_id", it) }
                put("sent_at", now.toString())
            })
        } catch (e: Exception) {
            throw Refusal(502, "fcm_failed", "Push не отправлен: ${e.message}")
        }
        if (!accepted) throw Refusal(422, "token_invalid", "Токен push не принят")
        reply(exchange, 202, null)
    }

    /**
     * Click-to-call: pushes an originate command (dial [to] for the PBX call [callId], on SIM
     * [slot] when given) to every paired phone whose push token the server holds; returns how many
     * accepted it.
     */
    fun originate(to: String, callId: String, slot: String? = null): Int {
        val sender = pushSender ?: throw IllegalStateException("Push на сервере не настроен")
        val data = buildMap {
            put("type", "originate")
            put("to", to)
            put("call_id", callId)
            slot?.let { put("slot", it) }
            put("sent_at", Instant.now().toString())
        }
        return devices.values.mapNotNull { pushTokenStore[it.id] }.count { sender(it, data) }
    }

    private fun authorize(exchange: HttpExchange): Device {
        val header = exchange.requestHeaders.getFirst("Authorization")
        if (header == null || !header.startsWith("Bearer ") || header.length == 7) {
            throw Refusal(401, "unauthorized", "Нет авторизации")
        }
        return devices[header.substring(7)] ?: throw Refusal(401, "device_revoked", "Устройство отключено")
    }

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun json(exchange: HttpExchange): JsonObject = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject

    private fun error(code: String, message: String) = buildJsonObject {
        putJsonObject("error") {
            put("code", code)
            put("message", message)
        }
    }

    private fun reply(exchange: HttpExchange, status: Int, body: JsonObject?) {
        if (body == null) return exchange.sendResponseHeaders(status, -1)
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

/** Sends through the push stand-in, which delivers to the app holding the token in this process. */
val fcmPushSender: (String, Map<String, String>) -> Boolean = { token, data -> PushBackend.send(token, data) != null }

/** Starts the server on args[0] (or a free port) and prints its address and a fresh connection code. */
fun main(args: Array<String>) {
    val server = PbxServer(args.firstOrNull()?.toInt() ?: 0).start()
    println("Сервер АТС: ${server.address}")
    println("Код подключения: ${server.issueCode()}")
    Thread.currentThread().join()
}
