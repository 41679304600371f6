package app.recording

import app.agent.HealthCode
import java.time.Duration

/** The result of one exchange with the server: [Success] with the parsed reply or [Failure]. */
sealed interface SaveResult<out T>

class Success<out T>(val value: T) : SaveResult<T>

/** [code] says what went wrong, [retry] whether and when the exchange may be repeated. */
class Failure(val code: HealthCode, val retry: RetryPolicy) : SaveResult<Nothing> {
    override fun toString() = "Failure($code, $retry)"
}

/** How a failed exchange may be retried (also spelt SyncErrorKind and sync.RetryPolicy). */
sealed class RetryPolicy {
    /** No hint: the caller retries on its own schedule. */
    data object NONE : RetryPolicy()

    /** The server refused the content; sending it again gives the same answer. */
    data object INVALID : RetryPolicy()

    companion object {
        /** Read through a getter: a field copied while [NONE] is itself initialised would stay null. */
        val NO_RETRY: RetryPolicy get() = NONE
    }
}

/** The server asked to wait [delay] (Retry-After, or a server fault) before trying again. */
data class After(@JvmField val delay: Duration) : RetryPolicy()
