/*
 * Declares the database calls over call sessions: reads that return a Flow give a stream the
 * caller keeps collecting, and the suspend functions run once and return. Most writes target one
 * session by its uuid. Several of them return an Int rather than Unit.
 */
package calllog.query

import app.agent.HealthCode
import app.agent.RecordingStatus
import java.time.Instant
import kotlinx.coroutines.flow.Flow

/** Room DAO over call_sessions; CallSessionDaoImpl is its generated implementation. */
interface CallSessionDao {
    /**
     * Returned as a Flow, so the list is read again and sent anew whenever the table changes, not
     * just once.
     */
    fun getSessionsBetween(from: Instant, until: Instant): Flow<List<CallSessionEntity>>

    suspend fun getPendingSessions(): List<CallSessionEntity>

    fun uploadPendingCount(): Flow<Int>

    /**
     * Null when no session has this uuid.
     */
    suspend fun callSession(uuid: String): CallSessionEntity?

    suspend fun upsert(session: CallSessionEntity)

    suspend fun clearAll(): Int

    suspend fun markResultSynced(uuid: String, sentAt: Instant): Int

    suspend fun markResultRejected(uuid: String, code: HealthCode): Int

    suspend fun markResultAttempt(uuid: String, code: HealthCode): Int

    suspend fun updateRecordingStatus(uuid: String, status: RecordingStatus): Int

    /** A recording the server refused for good: [status] takes it off the upload queue, [code] says why. */
    suspend fun markRecordingRejected(uuid: String, status: RecordingStatus, code: HealthCode): Int

    suspend fun setRecording(uuid: String, status: RecordingStatus): Int

    /**
     * Same name as the status-only overload above; the extra document id, name, size, mime and
     * modified time select this one.
     */
    suspend fun setRecording(uuid: String, docId: String, name: String, size: Long, mime: String?, modifiedAt: Instant): Int

    suspend fun setRecordingFromStore(uuid: String, docId: String, name: String, size: Long, mime: String?, modifiedAt: Instant): Int

    suspend fun consumeAttempt(uuid: String, attempt: Int): Int

    suspend fun clearRetryAttempts(uuid: String): Int

    suspend fun fetchMissingRecordingCalls(after: Instant): List<CallSessionEntity>

    suspend fun fetchUsedRecordingDocIds(): List<String>

    suspend fun recentAnsweredRecordings(limit: Int): List<RecordingStatus>

    suspend fun fetchAttachedRecordings(): List<CallSessionEntity>

    suspend fun fetchUsedCallLogIds(): List<Long>
}
