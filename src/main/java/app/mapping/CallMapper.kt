package app.mapping

import app.agent.CallDirection
import app.agent.CallEvent
import app.agent.CallEventType
import app.agent.CallSession
import app.agent.DeliveryStatus
import app.agent.RecordingStatus
import java.time.Duration
import java.time.Instant
import java.util.UUID
import telephony.calls.CallLeg
import telephony.calls.CallTracker
import telephony.calls.CallTransition
import telephony.calls.PhoneSignal
import telephony.calls.PhoneState

/**
 * Шаги трекера звонков по состояниям телефона (IDLE, RINGING, OFFHOOK): новые звонки, ответ,
 * отбой; завершённый звонок становится [CallSession].
 */
object CallMapper {
    /**
     * The tracker after [signal]. RINGING opens an incoming call, OFFHOOK answers the ringing one
     * or, with no call open, opens an outgoing call; IDLE ends every open call. A repeated state
     * (the system sends it again once the number is known) only fills in the number and the SIM.
     */
    fun step(tracker: CallTracker, signal: PhoneSignal, format: (String) -> String?): CallTransition {
        @Suppress("UNCHECKED_CAST")
        val calls = tracker.calls as List<CallLeg>
        val raw = signal.number?.trim().orEmpty()
        val at = signal.at
        val ringing = calls.firstOrNull { it.direction == CallDirection.INCOMING && !it.answered }
        return when (signal.state) {
            PhoneState.IDLE -> {
                val ended = endAll(tracker, at)
                CallTransition(ended.tracker, calls.map { event(it, CallEventType.END, at) }, ended.ended, null)
            }
            PhoneState.RINGING -> if (ringing == null) {
                val call = CallLeg(UUID.randomUUID().toString(), CallDirection.INCOMING, signal.sim, at, null, numberOf(raw, format), false, raw)
                CallTransition(CallTracker(PhoneState.RINGING, calls + call), listOf(event(call, CallEventType.START, at)), emptyList<CallSession>(), call)
            } else {
                repeated(PhoneState.RINGING, calls, ringing, signal, raw, format)
            }
            PhoneState.OFFHOOK -> when {
                ringing != null -> {
                    val answered = CallLeg(
                        ringing.uuid, ringing.direction, ringing.sim ?: signal.sim, ringing.startedAt, at,
                        ringing.number.ifEmpty { numberOf(raw, format) }, true, ringing.rawNumber.ifEmpty { raw },
                    )
                    CallTransition(
                        CallTracker(PhoneState.OFFHOOK, calls.map { if (it === ringing) answered else it }),
                        listOf(event(answered, CallEventType.ANSWER, at)), emptyList<CallSession>(), null,
                    )
                }
                calls.isEmpty() -> {
                    val call = CallLeg(UUID.randomUUID().toString(), CallDirection.OUTGOING, signal.sim, at, null, numberOf(raw, format), false, raw)
                    CallTransition(CallTracker(PhoneState.OFFHOOK, listOf(call)), listOf(event(call, CallEventType.START, at)), emptyList<CallSession>(), call)
                }
                else -> repeated(PhoneState.OFFHOOK, calls, calls.last(), signal, raw, format)
            }
        }
    }

    /** Every open call ended at [at]; the tracker is left idle. */
    fun endAll(tracker: CallTracker, at: Instant): CallTransition {
        @Suppress("UNCHECKED_CAST")
        val calls = tracker.calls as List<CallLeg>
        return CallTransition(CallTracker(), emptyList<CallEvent>(), calls.map { toSession(it, at) }, null)
    }

    /** The call ended at [at]; an answered call talked from its answer to its end. */
    @JvmStatic
    fun toSession(call: CallLeg, at: Instant): CallSession {
        val endedAt = maxOf(at, call.startedAt)
        val talk = if (call.answered) Duration.between(call.answeredAt ?: call.startedAt, endedAt).coerceAtLeast(Duration.ZERO) else Duration.ZERO
        return CallSession(
            call.uuid, call.number, call.direction, call.sim, call.startedAt, call.answeredAt, endedAt, call.answered, talk,
            RecordingStatus.NONE, DeliveryStatus.PENDING, null, null, call.rawNumber,
        )
    }

    private fun repeated(
        state: PhoneState, calls: List<CallLeg>, call: CallLeg, signal: PhoneSignal, raw: String, format: (String) -> String?,
    ): CallTransition {
        val known = CallLeg(
            call.uuid, call.direction, call.sim ?: signal.sim, call.startedAt, call.answeredAt,
            call.number.ifEmpty { numberOf(raw, format) }, call.answered, call.rawNumber.ifEmpty { raw },
        )
        return CallTransition(CallTracker(state, calls.map { if (it === call) known else it }), emptyList<CallEvent>(), emptyList<CallSession>(), null)
    }

    private fun numberOf(raw: String, format: (String) -> String?): String = if (raw.isEmpty()) "" else format(raw) ?: raw

    private fun event(call: CallLeg, type: CallEventType, at: Instant) =
        CallEvent(call.uuid, type, at, call.number, call.direction, call.sim, call.rawNumber)
}
