package app.agent.sync

import app.recording.RecordingFilter
import io.lormevan.agent.lifecycle.AgentService
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import recordinglist.RecordingListViewModel as RecordingListModel
import session.DaySyncState as DaySessionsSource

internal class SyncTaskLambda {
    internal suspend fun emitDaySessions(
        collector: FlowCollector<Any?>,
        date: LocalDate,
        source: DaySessionsSource,
    ) {
        // Bounds come from toDayBounds for the requested date, so only sessions from that one day
        // are emitted.
        val (start, end) = source.today.toDayBounds(date)
        // Suspends for as long as the DAO flow keeps emitting; a flow that never completes keeps
        // this call open until cancelled.
        source.dao.getSessionsBetween(start, end).collect(EmitLambda(collector, 1))
    }

    internal suspend fun emitServiceSessions(
        collector: FlowCollector<Any?>,
        date: LocalDate,
        service: AgentService,
    ) {
        val (start, end) = service.today.toDayBounds(date)
        service.dao.getSessionsBetween(start, end).collect(EmitLambda(collector, 13))
    }

    internal suspend fun emitFiltered(collector: FlowCollector<Any?>, filter: RecordingFilter, source: RecordingListModel) =
        source.repository.observe(filter).collect(FileNamePair(collector, filter, 2))

    /**
     * The transform runs before emit, so a throwing transform emits nothing.
     */
    internal suspend fun emitConverted(collector: FlowCollector<Any?>, value: Any?, transform: suspend (Any?) -> Any?) =
        collector.emit(transform(value))

    /**
     * values needs at least three elements; fewer throws ArrayIndexOutOfBoundsException, and extra
     * ones are ignored.
     */
    internal suspend fun emitComposed(
        collector: FlowCollector<Any?>,
        values: Array<Any?>,
        compose: suspend (Any?, Any?, Any?) -> Any?,
    ) = collector.emit(compose(values[0], values[1], values[2]))
}
