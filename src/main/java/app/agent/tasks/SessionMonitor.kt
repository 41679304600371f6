package app.agent.tasks

import io.lormevan.agent.lifecycle.AgentService
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Запускает в области службы наблюдение за подключением и сетью, затем обновляет уведомление службы
 * по состоянию здоровья, текущему дню и числу неотправленных сессий.
 */
class SessionMonitor(private val service: AgentService) {
    suspend fun run() {
        val scope = service.serviceScope
        // Both watchers run in the service scope, in parallel with the collection below, and stop
        // when that scope is cancelled.
        scope.launch { ConnectionCheckTask(service).run() }
        scope.launch { NetworkWatchTask(service).run() }
        val health = service.health
        val today = service.today
        val dayFlow = today.currentDayFlow()
            .distinctUntilChanged()
            .onEach { day -> service.onDayChanged(day) }
        val uploadCount = service.dao.uploadPendingCount()
        // No ServiceHealth is built until each of the three flows has emitted at least once.
        // collect suspends for as long as the flows keep running.
        combine(
            health.observeEnrollment(),
            dayFlow,
            uploadCount,
        ) { accessSnapshot, localDay, pending ->
            ServiceHealth(health = accessSnapshot, day = localDay, pending = pending)
        }.collect { service.onHealthChanged(it) }
    }
}
