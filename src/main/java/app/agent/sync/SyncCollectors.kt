package app.agent.sync

import app.agent.CallSession
import app.mapper.toCallSession
import app.recording.RecordingFilter
import app.recording.RecordingQuery
import calllog.query.CallSessionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** Hands a day's database rows on to [collector] as calls; [kind] tells whose day it is (1 the day source, 13 the service). */
internal class EmitLambda(private val collector: FlowCollector<Any?>, val kind: Int) : FlowCollector<List<CallSessionEntity>> {
    override suspend fun emit(value: List<CallSessionEntity>) = collector.emit(value.map { it.toCallSession() })
}

/** Hands each filtered list on to [collector] together with the [filter] it answers ([kind] 2). */
internal class FileNamePair(private val collector: FlowCollector<Any?>, private val filter: RecordingFilter, val kind: Int) :
    FlowCollector<List<CallSession>> {
    override suspend fun emit(value: List<CallSession>) = collector.emit(filter to value)
}

/** The listed calls that [filter] keeps. */
internal fun RecordingQuery.observe(filter: RecordingFilter): Flow<List<CallSession>> =
    observeFolders().map { sessions -> sessions.filter(filter::accepts) }
