package app.recording

import app.agent.CallSession
import app.agent.DaySummary
import kotlinx.coroutines.flow.Flow

/** The local day's calls: their summary and the calls themselves, newest first. */
interface RecordingQuery {
    fun observeState(): Flow<DaySummary>

    fun observeFolders(): Flow<List<CallSession>>
}
