package app.calls.sync

import app.agent.CallSummary
import app.agent.HealthCode as DeliveryError
import app.agent.RecordingStatus
import calllog.query.CallSessionDao
import app.mapper.toCallSession
import network.CallsApi as CallGateway
import app.recording.Failure
import app.recording.Success
import app.recording.RetryPolicy as SyncErrorKind
import java.time.Clock
import java.time.Instant
import timber.log.Timber

/**
 * Отправляет на сервер итоги завершённых звонков из очереди.
 *
 * При успехе помечает итог синхронизированным, а если сервер уже получил запись —
 * помечает запись загруженной. Отклонённый ([SyncErrorKind.INVALID]) итог убирается
 * из очереди, при прочих ошибках проход останавливается до повтора. Без связи с
 * устройством проход прерывается.
 */
class CallResultSyncer(
    private val store: CallSessionDao,
    private val gateway: CallGateway,
    private val clock: Clock,
) {

    /** [onRejected] runs for each summary the server refuses. */
    suspend fun syncPending(onRejected: suspend () -> Unit = {}): SyncResult {
        val pending = store.getPendingSessions()
        if (pending.isNotEmpty()) {
            Timber.i("В очереди итогов: %d", pending.size)
        }
        for (entity in pending) {
            val session = entity.toCallSession()
            // A pending session without an end time throws IllegalStateException and aborts the
            // pass; sessions already marked earlier stay marked.
            val endedAt = checkNotNull(session.endedAt) {
                "Звонок ${session.uuid} ещё не закончился"
            }
            val send = gateway.pushSummary(
                CallSummary(
                    session.uuid,
                    session.counterparty,
                    session.direction,
                    session.sim,
                    session.startedAt,
                    session.answeredAt,
                    endedAt,
                    session.answered,
                    session.talkDuration,
                    session.recording,
                    session.counterpartyRaw,
                ),
            )
            when (send) {
                is Success -> {
                    store.markResultSynced(entity.uuid, Instant.now(clock))
                    Timber.d("Итог звонка %s принят сервером", entity.uuid)
                    // The status is written only when it changes, so a summary already UPLOADED is
                    // not rewritten.
                    if (send.value.recordingReceived && entity.recording != RecordingStatus.UPLOADED) {
                        // сервер уже получил запись — помечаем её загруженной
                        store.updateRecordingStatus(entity.uuid, RecordingStatus.UPLOADED)
                    }
                }
                is Failure -> {
                    // Disconnection is checked before the INVALID rule, so a send that fails for
                    // lack of a link is never rejected or counted as an attempt; the session stays
                    // pending untouched.
                    if (send.code == DeliveryError.DEVICE_DISCONNECTED || send.code == DeliveryError.NOT_CONNECTED) {
                        return SyncResult.NotConnected(send.code)
                    }
                    // Only INVALID drops a summary and moves on; any other failure ends the pass,
                    // so later sessions wait and keep the store's order.
                    if (send.retry == SyncErrorKind.INVALID) {
                        store.markResultRejected(entity.uuid, send.code)
                        onRejected()
                        Timber.w("Итог звонка %s отклонён (%s), убран из очереди", entity.uuid, send.code)
                        continue
                    } else {
                        store.markResultAttempt(entity.uuid, send.code)
                        Timber.d("Итог звонка %s не отправлен (%s), повтор позже", entity.uuid, send.code)
                        return SyncResult.RetryLater(send.code, send.retry)
                    }
                }
            }
        }
        // Also returned when the queue is empty.
        return SyncResult.Done
    }

}
