package app.mapper

import app.agent.CallSession
import app.agent.SimInfo
import calllog.query.CallSessionEntity

/** The call of a stored row; the SIM is known when the row has its slot. */
fun CallSessionEntity.toCallSession(): CallSession = CallSession(
    uuid, counterparty, direction, simSlot?.let { SimInfo(it, simLabel, simOperator) }, startedAt, answeredAt, endedAt,
    answered, talkDuration, recording, delivery, deliveryError, sentAt, counterpartyRaw,
)
