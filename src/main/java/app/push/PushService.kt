package app.push

import app.push2.Checking
import app.push2.CollectLambda
import app.push2.GoogleRejected
import app.push2.Ignored
import app.push2.NoGoogle
import app.push2.NotConfigured
import app.push2.NotReceived
import app.push2.PushResult
import app.push2.PushTestReply
import app.push2.ServerHasNoToken
import app.push2.StandardResult
import app.push2.TokenNotAccepted
import app.push2.TokenRefreshed
import app.push2.TooOften
import app.recording.Success
import app.settings.SettingsStore
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import network.CallsApi

/**
 * The push self-test: asks the server for a test push and waits for the ping with the check's test
 * id; [checkState] shows [Checking], then `Done(result)`, or [Ignored] when the result is not wanted.
 */
class PushService(
    private val tokens: TokenSource,
    private val coordinator: PushCoordinator,
    private val gateway: CallsApi,
    private val settings: SettingsStore,
    @JvmField val clock: Clock,
    private val scope: CoroutineScope,
) {
    /** The running check, which the messaging service completes; null between checks. */
    @Volatile
    @JvmField
    var session: PushSession? = null

    /** Set when nobody waits for the running check: it then ends as [Ignored]. */
    @Volatile
    @JvmField
    var noCall = false

    @JvmField
    val checkState = MutableStateFlow<CollectLambda>(Ignored)

    /** Settings' "check push"; a check already running is not started twice. */
    fun check() {
        synchronized(this) {
            if (checkState.value == Checking.CHECKING) return
            checkState.value = Checking.CHECKING
        }
        scope.launch { SessionRegistrar(this@PushService).invoke() }
    }

    /** Asks the server to push to this phone's token and maps its answer, waiting for the ping when it was sent. */
    suspend fun awaitCall(session: PushSession): PushResult {
        if (!tokens.isPlayServicesAvailable()) return NoGoogle.NO_GOOGLE
        // Without the push configuration there is no token either.
        val token = tokens.fetchToken() ?: return NoGoogle.NO_GOOGLE
        val answer = gateway.sendPushTest(token, session.testId)
        return when (answer.reply) {
            PushTestReply.SENT -> withTimeoutOrNull(PING_TIMEOUT_MILLIS) { SessionStarter(session)() } ?: NotReceived.NOT_RECEIVED
            PushTestReply.NO_TOKEN -> ServerHasNoToken.SERVER_HAS_NO_TOKEN
            // The server's push service refused the token: a new one is made and sent.
            PushTestReply.TOKEN_INVALID ->
                if (FirebaseTokenFetcher()() && coordinator.syncFirebaseToken() is Success<*>) TokenRefreshed.TOKEN_REFRESHED else TokenNotAccepted.TOKEN_NOT_ACCEPTED
            PushTestReply.NOT_CONFIGURED -> NotConfigured.NOT_CONFIGURED
            PushTestReply.FCM_FAILED -> GoogleRejected.GOOGLE_REJECTED
            PushTestReply.TOO_OFTEN -> TooOften(answer.retryAfterSeconds ?: 0L)
            PushTestReply.UNAVAILABLE -> StandardResult.FAILED
        }
    }
}

private const val PING_TIMEOUT_MILLIS = 30_000L
