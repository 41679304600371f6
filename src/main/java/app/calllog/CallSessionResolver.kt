package app.calllog

import android.provider.CallLog
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.agent.CallSession
import app.agent.DeliveryStatus
import app.agent.RecordingStatus
import app.calls2.RecordingFinder
import app.calls2.RecordingFolderPicker
import timber.log.Timber
import app.monitor.PermissionChecker
import app.monitor.SimEnvironment
import app.monitor.SimSlotProvider
import calllog.query.CallSessionDao
import calllog.query.CallSessionEntity
import dagger.Lazy
import io.lormevan.agent.lifecycle.RecordingSearchWorker
import java.time.Clock
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telephony.calls.CallLogRow
import telephony.calls.CallTimeouts
import telephony.calls.CallType
import telephony.calls.EntryMatcher
import telephony.calls.RowFilter

/**
 * Записывает завершённый звонок в журнал звонков агента (`call_sessions`), сверив его со
 * строкой системного журнала вызовов: по ней уточняются ответ и длительность разговора. Отвеченный
 * звонок ждёт запись, если папка записей есть, и её поиск ставится сразу.
 */
class CallSessionResolver(
    private val environment: SimEnvironment,
    @Suppress("UNUSED_PARAMETER") sims: SimSlotProvider,
    @Suppress("UNUSED_PARAMETER") permissions: PermissionChecker,
    private val dao: CallSessionDao,
    private val folder: RecordingFolderPicker,
    @Suppress("UNUSED_PARAMETER") finder: RecordingFinder,
    private val workManager: Lazy<Any>,
    private val clock: Clock,
) {
    suspend fun updateSession(endedCall: CallSession, serverUrl: String?) {
        if (serverUrl == null) {
            Timber.i("Звонок %s не записан: телефон не подключён", endedCall.uuid)
            return
        }
        // A call already written (a run stopped before taking it off the queue) keeps its row.
        if (dao.callSession(endedCall.uuid) != null) return
        val row = callLogRow(endedCall)
        // The phone state does not tell when the other side answers an outgoing call, nor a
        // waiting call declined from one answered: the call log's duration does.
        val answered = row?.let { !it.duration.isZero } ?: endedCall.answered
        val talk = if (answered) row?.duration ?: endedCall.talkDuration else Duration.ZERO
        val endedAt = endedCall.endedAt ?: Instant.now(clock)
        val answeredAt = if (answered) endedCall.answeredAt ?: maxOf(endedCall.startedAt, endedAt.minus(talk)) else null
        val recording = if (answered && folder.getFolderUri() != null) RecordingStatus.EXPECTED else RecordingStatus.NONE
        val sim = endedCall.sim
        dao.upsert(
            CallSessionEntity(
                endedCall.uuid, endedCall.counterparty, endedCall.direction, sim?.slotIndex, sim?.label,
                endedCall.startedAt, answeredAt, endedAt, answered, talk, recording, DeliveryStatus.PENDING, null, null,
                row?.id, null, null, null, null, null, 0, null, endedCall.counterpartyRaw, sim?.operator,
            ),
        )
        Timber.i("Звонок %s записан (журнал вызовов: %s)", endedCall.uuid, row?.id ?: "нет строки")
        if (recording == RecordingStatus.EXPECTED) {
            (workManager.get() as WorkManager).enqueueUniqueWork(
                "recording-search-${endedCall.uuid}", ExistingWorkPolicy.KEEP,
                RecordingSearchWorker.scheduler.buildRequest(endedCall.uuid, 0, Duration.ZERO, 0),
            )
        }
    }

    /**
     * The call-log row of [call]: not yet taken by another call, started within
     * [CallTimeouts.LONG_INTERVAL] of it, of its direction and number; the nearest in time.
     */
    private suspend fun callLogRow(call: CallSession): CallLogRow? {
        val used = dao.fetchUsedCallLogIds().toSet()
        val from = call.startedAt.minus(CallTimeouts.LONG_INTERVAL).toEpochMilli()
        val until = call.startedAt.plus(CallTimeouts.LONG_INTERVAL).toEpochMilli()
        val rows = withContext(Dispatchers.IO) {
            try {
                environment.context.contentResolver.query(
                    CallLog.Calls.CONTENT_URI, PROJECTION, "${CallLog.Calls.DATE} >= ? AND ${CallLog.Calls.DATE} <= ?",
                    arrayOf(from.toString(), until.toString()), null,
                )?.use { cursor ->
                    buildList {
                        while (cursor.moveToNext()) {
                            add(
                                CallLogRow(
                                    cursor.getLong(0), cursor.getString(1) ?: "", typeOf(cursor.getInt(2)),
                                    Instant.ofEpochMilli(cursor.getLong(3)), Duration.ofSeconds(cursor.getLong(4)),
                                    cursor.getString(5), cursor.getString(6),
                                ),
                            )
                        }
                    }
                }.orEmpty()
            } catch (e: SecurityException) {
                Timber.w("Журнал вызовов недоступен: %s", e.message)
                emptyList()
            }
        }
        val unused = RowFilter(used, 0)
        val direction = EntryMatcher(call, 0)
        val number = EntryMatcher(call, 1)
        return rows.filter { unused.invoke(it) == true && direction.invoke(it) == true && number.invoke(it) == true }
            .minByOrNull { Duration.between(call.startedAt, it.date).abs() }
    }

    private fun typeOf(type: Int): CallType = when (type) {
        CallLog.Calls.INCOMING_TYPE -> CallType.INCOMING
        CallLog.Calls.OUTGOING_TYPE -> CallType.OUTGOING
        CallLog.Calls.MISSED_TYPE -> CallType.MISSED
        CallLog.Calls.VOICEMAIL_TYPE -> CallType.VOICEMAIL
        CallLog.Calls.REJECTED_TYPE -> CallType.REJECTED
        CallLog.Calls.BLOCKED_TYPE -> CallType.BLOCKED
        CallLog.Calls.ANSWERED_EXTERNALLY_TYPE -> CallType.ANSWERED_EXTERNALLY
        else -> CallType.OTHER
    }

    companion object {
        private val PROJECTION = arrayOf(
            CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION,
            CallLog.Calls.PHONE_ACCOUNT_ID, CallLog.Calls.CACHED_NORMALIZED_NUMBER,
        )
    }
}
