package app.agent.tasks

import io.lormevan.agent.lifecycle.SystemEventsReceiver
import java.time.Instant

/**
 * Сверяет звонки через трекинг на момент системного события.
 */
class TrackingTask(
    private val receiver: SystemEventsReceiver,
    private val instant: Instant?,
) {
    /**
     * instant must be non-null here: a null throws before any reconciling starts.
     */
    suspend fun run() {
        receiver.appStateStore.reconcileCalls(instant!!)
    }
}
