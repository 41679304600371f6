package app.simstatus

import app.agent.SimSummary

/** A SIM's card: its calls of the day and whether calls are tracked on it. */
class SimStatusUiState(@JvmField val summary: SimSummary, @JvmField val status: Status) {
    /** Whether the agent tracks the calls of this SIM. */
    class Status(val isEnabled: Boolean)
}
