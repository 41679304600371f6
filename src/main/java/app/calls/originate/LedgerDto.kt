/*
 * Converts the click-to-call ledger between its stored form and the model using hand-written
 * serializers. LedgerDto holds times as epoch milliseconds, and toModel turns each one into an
 * Instant. Its serializer writes only the fields that differ from their defaults and reads any
 * subset of them, in any order. Fields that are absent keep their defaults. The placed-call and
 * link serializers require every field and throw MissingFieldException naming the first one that
 * is absent.
 */
package app.calls.originate

import app.dialer.CallLink
import app.dialer.ClickLedger
import app.dialer.PlacedCall
import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Stored form of [ClickLedger] (DataStore key `click_ledger`); times are epoch milliseconds. Every
 * field is optional, so `{}` is an empty ledger.
 */
class LedgerDto(
    val executed: Map<String, Long> = emptyMap(),
    val lastDialAt: Long? = null,
    val placed: List<PlacedDto> = emptyList(),
    val links: Map<String, LinkDto> = emptyMap(),
) {
    /**
     * Map keys and list order pass through unchanged; only the millisecond values become Instants,
     * so 1000 becomes one second after the epoch.
     */
    fun toModel(): ClickLedger = ClickLedger(
        executed.mapValues { Instant.ofEpochMilli(it.value) },
        lastDialAt?.let { Instant.ofEpochMilli(it) },
        placed.map { PlacedCall(it.callId, it.number, Instant.ofEpochMilli(it.placedAt)) },
        links.mapValues { CallLink(it.value.callId, Instant.ofEpochMilli(it.value.at)) },
    )

    companion object {
        // Returns the hand-written serializer below to callers that ask the companion for it.
        fun serializer(): KSerializer<LedgerDto> = LedgerDtoSerializer
    }
}

/** A placed call of the ledger; all fields are required. */
class PlacedDto(val callId: String, val number: String, val placedAt: Long)

/** A session's link to a call id; both fields are required. */
class LinkDto(val callId: String, val at: Long)

private object LedgerDtoSerializer : KSerializer<LedgerDto> {
    /**
     * The element serializers are built once and reused for every encode and decode.
     */
    private val executedSerializer = MapSerializer(String.serializer(), Long.serializer())
    private val placedSerializer = ListSerializer(PlacedDtoSerializer)
    private val linksSerializer = MapSerializer(String.serializer(), LinkDtoSerializer)

    /**
     * Elements take indices 0 to 3 in this order, and serialize and deserialize address them by
     * those numbers. Reordering here without renumbering them there would swap fields.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.calls.originate.LedgerDto") {
        element("executed", executedSerializer.descriptor, isOptional = true)
        // lastDialAt is nullable as well as optional, so an explicit null decodes the same as an
        // absent field.
        element("lastDialAt", Long.serializer().nullable.descriptor, isOptional = true)
        element("placed", placedSerializer.descriptor, isOptional = true)
        element("links", linksSerializer.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: LedgerDto) = encoder.encodeStructure(descriptor) {
        // Fields at their defaults are left out unless the format asks for defaults.
        if (shouldEncodeElementDefault(descriptor, 0) || value.executed.isNotEmpty()) {
            encodeSerializableElement(descriptor, 0, executedSerializer, value.executed)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.lastDialAt != null) {
            // When defaults are requested, a null lastDialAt is written as an explicit null rather
            // than left out.
            encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.lastDialAt)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.placed.isNotEmpty()) {
            encodeSerializableElement(descriptor, 2, placedSerializer, value.placed)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.links.isNotEmpty()) {
            encodeSerializableElement(descriptor, 3, linksSerializer, value.links)
        }
    }

    /**
     * Each variable starts at its constructor default, so a field that is absent keeps it, and a
     * field that appears twice keeps the later value.
     */
    override fun deserialize(decoder: Decoder): LedgerDto = decoder.decodeStructure(descriptor) {
        var executed = emptyMap<String, Long>()
        var lastDialAt: Long? = null
        var placed = emptyList<PlacedDto>()
        var links = emptyMap<String, LinkDto>()
        while (true) {
            // Reads elements in whatever order the input gives until DECODE_DONE; any index beyond
            // 3 is rejected.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> executed = decodeSerializableElement(descriptor, 0, executedSerializer)
                1 -> lastDialAt = decodeNullableSerializableElement(descriptor, 1, Long.serializer())
                2 -> placed = decodeSerializableElement(descriptor, 2, placedSerializer)
                3 -> links = decodeSerializableElement(descriptor, 3, linksSerializer)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        LedgerDto(executed, lastDialAt, placed, links)
    }
}

/**
 * Writes and reads the three required fields of a placed call at indices 0 to 2, in the order of
 * its descriptor.
 */
private object PlacedDtoSerializer : KSerializer<PlacedDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.calls.originate.PlacedDto") {
        element("callId", String.serializer().descriptor)
        element("number", String.serializer().descriptor)
        element("placedAt", Long.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: PlacedDto) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.callId)
        encodeStringElement(descriptor, 1, value.number)
        encodeLongElement(descriptor, 2, value.placedAt)
    }

    override fun deserialize(decoder: Decoder): PlacedDto = decoder.decodeStructure(descriptor) {
        // Nullable holders record which fields were actually seen, since no field here has a
        // default.
        var callId: String? = null
        var number: String? = null
        var placedAt: Long? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> callId = decodeStringElement(descriptor, 0)
                1 -> number = decodeStringElement(descriptor, 1)
                2 -> placedAt = decodeLongElement(descriptor, 2)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // The fields are checked in declaration order, so if callId and placedAt are both missing,
        // the exception names callId.
        PlacedDto(
            callId ?: missing("callId"),
            number ?: missing("number"),
            placedAt ?: missing("placedAt"),
        )
    }

    /**
     * Its Nothing return type lets a call to this function fill the right side of the elvis
     * operator in place of a value.
     */
    private fun missing(field: String): Nothing = throw MissingFieldException(field, descriptor.serialName)
}

/**
 * Follows the same scheme as the placed-call serializer, with two required fields: callId at index
 * 0 and at at index 1.
 */
private object LinkDtoSerializer : KSerializer<LinkDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.calls.originate.LinkDto") {
        element("callId", String.serializer().descriptor)
        element("at", Long.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: LinkDto) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.callId)
        encodeLongElement(descriptor, 1, value.at)
    }

    override fun deserialize(decoder: Decoder): LinkDto = decoder.decodeStructure(descriptor) {
        var callId: String? = null
        var at: Long? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> callId = decodeStringElement(descriptor, 0)
                1 -> at = decodeLongElement(descriptor, 1)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // A link missing either field fails to decode rather than falling back to a default;
        // callId is checked first.
        LinkDto(callId ?: missing("callId"), at ?: missing("at"))
    }

    private fun missing(field: String): Nothing = throw MissingFieldException(field, descriptor.serialName)
}
