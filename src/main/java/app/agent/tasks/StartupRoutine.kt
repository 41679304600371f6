package app.agent.tasks

import io.lormevan.agent.lifecycle.AgentService

/**
 * Останавливает службу агента по команде STOP_AGENT.
 */
class StartupRoutine(private val service: AgentService) {
    suspend fun run() {
        // The whole stop is this one call.
        service.shutdownAgent()
    }
}
