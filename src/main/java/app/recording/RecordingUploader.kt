package app.recording

import app.agent.SimSlot
import app.calls.sync.SyncResult
import kotlinx.coroutines.flow.Flow

/** The status screen's sending: the work SIM the calls are counted for, and the waiting calls sent now. */
interface RecordingUploader {
    /** The work SIM chosen in the settings. */
    fun observeStatus(): Flow<SimSlot>

    /** Sends the waiting call summaries now (and queues their recordings). */
    suspend fun sendNow(): SyncResult
}
