package app.agent.tasks

import drain.DrainTrigger
import io.lormevan.agent.lifecycle.AgentService

/**
 * Запускает цикл выгрузки по включению экрана.
 */
class ScreenOnDrainTask(private val service: AgentService) {
    suspend fun run() {
        // Each call runs one upload cycle tagged SCREEN_ON.
        service.drain.runUploadCycle(DrainTrigger.SCREEN_ON)
    }
}
