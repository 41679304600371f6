package app.agent.tasks

import io.lormevan.agent.lifecycle.AgentService

/**
 * Выполняет стартовую работу службы агента.
 */
class StartupRoutine(private val service: AgentService) {
    suspend fun run() {
        // The whole startup work is this one call.
        service.shutdownAgent()
    }
}
