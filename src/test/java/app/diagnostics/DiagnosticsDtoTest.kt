/*
 * Checks that StateDto's JSON form leaves out null and default fields and that an empty object
 * reads back as all defaults. It also checks that toState turns the stored values into typed ones.
 */
package app.diagnostics

import app.autolog.TroubleKind
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.decode
import testing.encode
import java.time.Instant

class DiagnosticsDtoTest {
    @Test
    fun stateWritesOnlyWhatIsSetAndReadsAnEmptyObjectAsDefaults() {
        val serializer = StateDto.Companion.serializer()
        val state = StateDto(1000L, arrayListOf(1L, 2L), "CRASH", 3000L, null, null, null, true)
        // The three nulls passed above do not appear in the JSON at all.
        val wire = """{"lastSentAt":1000,"failureSends":[1,2],"trouble":"CRASH","troubleAt":3000,"healthReported":true}"""
        assertEquals(wire, serializer.encode(state))
        val read = serializer.decode(wire) as StateDto
        assertEquals(state, read)
        // toState turns the string into TroubleKind.CRASH and each long in failureSends into an
        // Instant of that many epoch milliseconds.
        assertEquals(TroubleKind.CRASH, read.toState().trouble)
        assertEquals(listOf(Instant.ofEpochMilli(1), Instant.ofEpochMilli(2)), read.toState().failureSends)
        // "{}" yields nulls, an empty list and false.
        assertEquals(StateDto(null, arrayListOf<Any>(), null, null, null, null, null, false), serializer.decode("{}"))
    }
}
