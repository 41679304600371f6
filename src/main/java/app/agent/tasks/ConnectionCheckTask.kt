package app.agent.tasks

import io.lormevan.agent.lifecycle.AgentService
import kotlinx.coroutines.flow.first

/**
 * Ждёт, пока телефон перестанет быть подключён, и после этого останавливает службу агента.
 */
class ConnectionCheckTask(private val service: AgentService) {
    suspend fun run() {
        val connection = service.connection
        // Suspends until the phone is no longer registered (unpaired or revoked). Later changes are not watched.
        connection.isRegistered.first { !it }
        service.shutdownAgent()
    }
}
