package app.calls.originate

import app.dialer.CallLink
import app.dialer.ClickLedger
import app.dialer.PlacedCall
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.time.Instant

class LedgerDtoTest {
    private val at = Instant.ofEpochMilli(5000)

    @Test
    fun ledgerReadsIntoTheModelAndWritesOnlyWhatIsSet() {
        val wire = """{"executed":{"c-1":5000},"lastDialAt":5000,"placed":[{"callId":"c-2","number":"+7","placedAt":5000}],""" +
            """"links":{"s-1":{"callId":"c-1","at":5000}}}"""
        val dto = Json.decodeFromString(LedgerDto.serializer(), wire)
        assertEquals(ClickLedger(mapOf("c-1" to at), at, listOf(PlacedCall("c-2", "+7", at)), mapOf("s-1" to CallLink("c-1", at))),
            dto.toModel())
        assertEquals(wire, Json.encodeToString(LedgerDto.serializer(), dto))
        assertEquals("{}", Json.encodeToString(LedgerDto.serializer(), LedgerDto()))
        assertEquals(ClickLedger(emptyMap(), null, emptyList(), emptyMap()), Json.decodeFromString(LedgerDto.serializer(), "{}").toModel())
        val missing = assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(LedgerDto.serializer(), """{"placed":[{"callId":"c-2","placedAt":5000}]}""")
        }
        assertEquals(listOf("number"), missing.missingFields)
    }
}
