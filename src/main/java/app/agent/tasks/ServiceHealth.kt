package app.agent.tasks

import app.agent.AgentHealthStatus
import java.time.LocalDate
import status.AgentStatus

/** What the service's notification shows while it runs: the checks, the local day and the uploads still waiting. */
data class ServiceHealth(val health: AgentHealthStatus, val day: LocalDate, val pending: Int) : AgentStatus
