package mapping

import app.agent.HealthCode
import app.push2.PushTestAnswer
import app.push2.PushTestReply
import app.recording.After
import app.recording.Failure
import app.recording.RetryPolicy
import java.time.Duration
import java.util.Locale
import operations.OperationKind

/** Reads a server's non-2xx answer: its status, its error code and Retry-After. */
object HttpResults {

    /**
     * The error code names a [HealthCode] in lower case ("device_revoked" and "unauthorized" mean
     * the device is no longer connected); without a known code the status decides. 429 and 5xx
     * may be retried (after Retry-After when given); the other refusals may not.
     */
    fun toSaveResult(kind: OperationKind, status: Int, errorCode: String?, retryAfter: Duration?): Failure {
        val code = when (errorCode) {
            "device_revoked", "unauthorized" -> HealthCode.DEVICE_DISCONNECTED
            else -> HealthCode.entries.firstOrNull { it.name.lowercase(Locale.ROOT) == errorCode }
                ?: codeOf(kind, status)
        }
        val retry = when {
            status == 429 || status >= 500 -> retryAfter?.let { After(it) } ?: RetryPolicy.NONE
            else -> RetryPolicy.INVALID
        }
        return Failure(code, retry)
    }

    private fun codeOf(kind: OperationKind, status: Int): HealthCode = when {
        status == 401 -> HealthCode.DEVICE_DISCONNECTED
        kind == OperationKind.CONNECT && status == 404 -> HealthCode.KEY_INVALID
        kind == OperationKind.CONNECT && status == 410 -> HealthCode.KEY_EXPIRED
        kind == OperationKind.CONNECT && status == 409 -> HealthCode.KEY_ALREADY_USED
        kind == OperationKind.SUMMARY && status == 422 -> HealthCode.SUMMARY_REJECTED
        kind == OperationKind.RECORDING && status == 422 -> HealthCode.RECORDING_REJECTED
        else -> HealthCode.SERVER_ERROR
    }

    /** 202 is SENT; an error code names a [PushTestReply] in lower case, else the status decides. */
    fun toPushTestAnswer(status: Int, errorCode: String?, retryAfterSeconds: Long?): PushTestAnswer {
        val reply = when {
            status in 200..299 -> PushTestReply.SENT
            else -> PushTestReply.entries.firstOrNull { it.name.lowercase(Locale.ROOT) == errorCode }
                ?: when (status) {
                    409 -> PushTestReply.NO_TOKEN
                    422 -> PushTestReply.TOKEN_INVALID
                    429 -> PushTestReply.TOO_OFTEN
                    502 -> PushTestReply.FCM_FAILED
                    503 -> PushTestReply.NOT_CONFIGURED
                    else -> PushTestReply.UNAVAILABLE
                }
        }
        return if (reply == PushTestReply.TOO_OFTEN) PushTestAnswer(reply, retryAfterSeconds) else PushTestAnswer(reply)
    }
}
