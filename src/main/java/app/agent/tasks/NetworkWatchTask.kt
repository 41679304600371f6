package app.agent.tasks

import app.monitor.NetState as NetworkState
import app.monitor.networkFlow
import io.lormevan.agent.lifecycle.AgentService
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce

/**
 * Следит за состоянием сети и передаёт изменения службе агента.
 */
@OptIn(FlowPreview::class)
class NetworkWatchTask(private val service: AgentService) {
    suspend fun run() {
        // предыдущее состояние сети, сохраняется между событиями
        var previous: NetworkState? = null
        // Each state sets its own debounce delay. The callback gets the last state that passed,
        // which is null on the first event.
        service.network.networkFlow()
            .debounce { state -> state.debounceMillis }
            .collect { state ->
                service.onNetworkChanged(previous, state)
                // Updated only after the callback, so the callback sees the old and new states.
                previous = state
            }
    }
}

/** How long a state must hold before it counts: a loss waits out short drops, a return counts at once. */
private val NetworkState.debounceMillis: Long
    get() = if (online) 0L else 3_000L
