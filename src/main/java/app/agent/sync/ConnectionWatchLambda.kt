package app.agent.sync

import kotlinx.coroutines.CoroutineScope

/** Запускает проверку связи через [AgentStatusChecker]. */
internal class ConnectionWatchLambda(private val owner: LormevanConnector) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // health must resolve to an AgentStatusChecker, otherwise the cast throws.
        val checker = owner.health.get() as AgentStatusChecker
        checker.enroll()
    }
}
