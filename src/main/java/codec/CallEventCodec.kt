package codec

import app.agent.CallDirection
import app.agent.CallEvent
import app.agent.CallEventType
import app.agent.SimInfo
import app.agent.tasks.EventDto
import app.agent.tasks.EventDtoSerializer
import io.lormevan.agent.lifecycle.LiveEventWorker
import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** События звонков в виде входных данных [LiveEventWorker] (ключ `events`, JSON-список EventDto). */
object CallEventCodec {
    @Suppress("UNCHECKED_CAST")
    private val serializer = ListSerializer(EventDtoSerializer.INSTANCE as KSerializer<EventDto>)

    fun encodeList(events: List<CallEvent>): String = LiveEventWorker.json.real.encodeToString(
        serializer,
        events.map {
            EventDto(
                it.sessionUuid, it.type.name, it.at.toEpochMilli(), it.counterparty, it.direction.name, it.sim?.slotIndex,
                it.sim?.label, it.sim?.operator, it.counterpartyRaw,
            )
        },
    )

    fun decodeList(text: String): List<CallEvent> = LiveEventWorker.json.real.decodeFromString(serializer, text).map {
        CallEvent(
            it.uuid, CallEventType.valueOf(it.type), Instant.ofEpochMilli(it.at), it.number, CallDirection.valueOf(it.direction),
            it.simSlot?.let { slot -> SimInfo(slot, it.simLabel, it.simOperator) }, it.raw,
        )
    }
}
