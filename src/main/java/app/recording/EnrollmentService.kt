package app.recording

import app.agent.AgentHealthStatus
import kotlinx.coroutines.flow.Flow

/** The agent's health checks as the screens and reports use them (implemented by AgentStatusChecker). */
interface EnrollmentService {
    /** Runs the checks; a change from the last reported health schedules diagnostics. */
    suspend fun enroll()

    /** The user confirmed the vendor background steps: saved, then the checks run again. */
    suspend fun unenroll()

    /** The current health, the checks refreshed on subscription. */
    fun observeEnrollment(): Flow<AgentHealthStatus>
}
