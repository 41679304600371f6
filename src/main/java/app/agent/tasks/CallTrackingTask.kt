/*
 * Hands one phone-state event, with its number, duration, status and time, straight to the
 * tracking object of the receiver.
 */
package app.agent.tasks

import io.lormevan.agent.lifecycle.PhoneStateReceiver
import telephony.calls.PhoneState
import java.time.Instant

/** Передаёт телефонное событие в трекинг. */
internal class CallTrackingTask(
    private val phoneStateReceiver: PhoneStateReceiver,
    private val state: PhoneState,
    private val phoneNumber: String?,
    private val duration: Int?,
    private val status: Int?,
    private val timestamp: Instant?,
) {
    /**
     * Обрабатывает событие телефонии.
     */
    suspend operator fun invoke() {
        // The !! throws NullPointerException when timestamp is null, before the tracking call is
        // made.
        phoneStateReceiver.tracking.onPhoneStateChanged(state, phoneNumber, duration, status, timestamp!!)
    }
}
