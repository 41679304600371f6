/*
 * Runs the call-tracking step for one phone-state broadcast with a 5-second limit, then always
 * releases the broadcast. A timeout and any thrown Exception are both logged and never propagate,
 * so the finally block is reached on every path.
 */
package app.agent.tasks

import android.content.BroadcastReceiver
import timber.log.Timber
import io.lormevan.agent.lifecycle.PhoneStateReceiver
import kotlinx.coroutines.withTimeoutOrNull
import telephony.calls.PhoneState
import java.time.Instant

/** Обработчик телефонного события для ресивера. */
internal class CallEventHandler(
    private val phoneStateReceiver: PhoneStateReceiver,
    private val pendingResult: BroadcastReceiver.PendingResult,
    private val state: PhoneState,
    private val phoneNumber: String?,
    private val duration: Int?,
    private val status: Int?,
    private val timestamp: Instant?,
) {
    /**
     * Обрабатывает событие телефонии с таймаутом и завершает рассылку.
     */
    suspend operator fun invoke() {
        try {
            // The block returns Unit, so null here means only that the 5000 ms limit ran out and
            // CallTrackingTask was cancelled.
            withTimeoutOrNull(5000L) {
                CallTrackingTask(phoneStateReceiver, state, phoneNumber, duration, status, timestamp).invoke()
            } ?: Timber.w("Рассылка %s не обработана за %d мс", state, 5000L)
        } catch (e: Exception) {
            // This also catches a CancellationException from outer cancellation, and the
            // NullPointerException CallTrackingTask throws when timestamp is null.
            Timber.e(e, "Рассылка %s не обработана", state)
        } finally {
            // Sits in finally so the PendingResult is finished exactly once, after success,
            // timeout or error alike.
            pendingResult.finish()
        }
    }
}
