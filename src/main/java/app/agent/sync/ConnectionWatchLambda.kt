package app.agent.sync

import app.recording.EnrollmentService
import kotlinx.coroutines.CoroutineScope

/** Запускает проверку связи через [AgentStatusChecker]. */
internal class ConnectionWatchLambda(private val owner: LormevanConnector) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // health must resolve to the checks (AgentStatusChecker), otherwise the cast throws.
        val checker = owner.health.get() as EnrollmentService
        checker.enroll()
    }
}
