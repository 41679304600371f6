package session

import app.agent.CallSession
import app.agent.DaySummary
import app.agent.DeliveryStatus
import app.mapper.toCallSession
import app.monitor.LocalDayProvider
import app.agent.sync.SyncTaskLambda
import app.recording.RecordingQuery
import calllog.query.CallSessionDao
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import java.time.LocalDate

/**
 * The calls of the local day from the database, following the day as it changes: the day's
 * summary, and the calls of the day and the one before, newest first.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DaySyncState(
    internal val dao: CallSessionDao,
    @Suppress("unused") private val drain: dagger.Lazy<out Any>,
    internal val today: LocalDayProvider
) : RecordingQuery {
    private val lambdas = SyncTaskLambda()

    /** The day's calls through the day source's own flow body, following the day. */
    @Suppress("UNCHECKED_CAST")
    override fun observeState(): Flow<DaySummary> =
        today.currentDayFlow().transformLatest<LocalDate, Any?> { day -> lambdas.emitDaySessions(this, day, this@DaySyncState) }
            .map { sessions -> summary(sessions as List<CallSession>) }

    override fun observeFolders(): Flow<List<CallSession>> =
        today.currentDayFlow().flatMapLatest { day ->
            val from = today.toDayBounds(day.minusDays(1)).first
            val until = today.toDayBounds(day).second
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
