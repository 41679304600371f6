package status

import app.agent.HealthCode

/** Что показывает уведомление службы агента (id 1, канал `agent_status`). */
interface AgentStatus

/** The service has started and no health is known yet: [pending] uploads wait, [attention] checks need a look. */
data class IdleStatus(val pending: Int, val attention: Int) : AgentStatus

/** The agent stopped because of [problem] (the reason the connection ended). */
data class ProblemStatus(val problem: HealthCode) : AgentStatus
