package call.recording

import app.agent.RecordingStatus
import java.time.Duration

/** When a call's recording is searched again. */
object RetryPolicy {
    /** Offsets of the searches from the first one; the last index is the final attempt. */
    @JvmField
    val RETRY_DELAYS: List<Duration> = listOf(
        Duration.ZERO, Duration.ofSeconds(30), Duration.ofMinutes(2), Duration.ofMinutes(10),
    )

    /** Whether moving from [from] to [to] changes the recording's state. */
    @JvmStatic
    fun isStateChange(from: RecordingStatus, to: RecordingStatus): Boolean = from != to
}
