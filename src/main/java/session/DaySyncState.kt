package session

import app.agent.CallSession
import app.agent.DaySummary
import app.agent.DeliveryStatus
import app.mapper.toCallSession
import app.monitor.LocalDayProvider
import app.recording.RecordingQuery
import calllog.query.CallSessionDao
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * The calls of the local day from the database, following the day as it changes: the day's
 * summary, and the calls of the day and the one before, newest first.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DaySyncState(
    private val dao: CallSessionDao,
    @Suppress("unused") private val drain: dagger.Lazy<out Any>,
    private val localDay: LocalDayProvider
) : RecordingQuery {
    override fun observeState(): Flow<DaySummary> =
        localDay.currentDayFlow().flatMapLatest { day ->
            val (from, until) = localDay.toDayBounds(day)
            dao.getSessionsBetween(from, until)
        }.map { rows -> summary(rows.map { it.toCallSession() }) }

    override fun observeFolders(): Flow<List<CallSession>> =
        localDay.currentDayFlow().flatMapLatest { day ->
            val from = localDay.toDayBounds(day.minusDays(1)).first
            val until = localDay.toDayBounds(day).second
            dao.getSessionsBetween(from, until)
        }.map { rows -> rows.map { it.toCallSession() } }

    private fun summary(sessions: List<CallSession>) = DaySummary(
        sessions.size,
        sessions.count { it.delivery == DeliveryStatus.SENT },
        sessions.count { it.delivery == DeliveryStatus.PENDING },
        sessions.count { it.recording.isAttachedOrUploaded() },
        sessions.mapNotNull { it.sentAt }.maxOrNull()
    )
}
