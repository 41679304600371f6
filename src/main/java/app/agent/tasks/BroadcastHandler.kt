package app.agent.tasks

import android.content.BroadcastReceiver
import app.recording.UploadTrigger
import io.lormevan.agent.lifecycle.SystemEventsReceiver
import java.time.Instant
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * Поднимает службу агента по системному событию. После загрузки устройства дополнительно сверяет звонки
 * с ограничением по времени. В любом случае завершает широковещательный сеанс.
 */
class BroadcastHandler(
    private val receiver: SystemEventsReceiver,
    private val trigger: UploadTrigger,
    private val result: BroadcastReceiver.PendingResult,
    private val instant: Instant?,
) {
    suspend fun run() {
        try {
            receiver.callStateStore.startService(trigger.name)
            if (trigger == UploadTrigger.BOOT_COMPLETED) {
                // The reconcile is capped at 5000 ms. A timeout throws an Exception, so it is
                // logged below like any other failure.
                withTimeout(STALE_RECONCILE_TIMEOUT_MS) {
                    TrackingTask(receiver, instant).run()
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Звонки после загрузки не закрыты")
        } finally {
            // Runs on every path, including a timeout or failure, so the broadcast session is
            // always released.
            result.finish()
        }
    }

    /**
     * The reconcile timeout in milliseconds.
     */
    private companion object {
        const val STALE_RECONCILE_TIMEOUT_MS = 5_000L
    }
}
