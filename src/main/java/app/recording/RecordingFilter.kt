package app.recording

import app.agent.CallSession

/** Which of the listed calls to keep. */
fun interface RecordingFilter {
    fun accepts(session: CallSession): Boolean
}
