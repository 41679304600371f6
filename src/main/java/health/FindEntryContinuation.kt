package health

import app.agent.HealthCode

/** The three checks made on the phone itself (the server's comes from the ping). */
data class FindEntryContinuation(
    val calls: HealthCode,
    val recordings: HealthCode,
    val background: HealthCode,
)
