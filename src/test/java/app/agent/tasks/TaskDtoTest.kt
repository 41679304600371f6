/*
 * Pins EventDto's JSON form: field names and order on encode, round-trip decode, which fields may
 * be left out and which one is required.
 */
package app.agent.tasks

import org.junit.Assert.assertEquals
import org.junit.Test
import testing.decode
import testing.encode
import testing.missingFields

class TaskDtoTest {
    @Test
    fun eventKeepsItsNamesAndDefaultsTheOptionalFields() {
        val serializer = EventDto.Companion.serializer()
        val event = EventDto("u-1", "RINGING", 1000L, "+79161234567", "INCOMING", 1, "SIM 2", "Билайн", "8 916 123-45-67")
        val wire = """{"uuid":"u-1","type":"RINGING","at":1000,"number":"+79161234567","direction":"INCOMING",""" +
            """"simSlot":1,"simLabel":"SIM 2","simOperator":"Билайн","raw":"8 916 123-45-67"}"""
        assertEquals(wire, serializer.encode(event))
        assertEquals(event, serializer.decode(wire))
        val bare = """{"uuid":"u-1","type":"RINGING","at":1000,"number":"+7","direction":"INCOMING"}"""
        // Missing SIM fields decode as null and a missing raw as an empty string.
        assertEquals(EventDto("u-1", "RINGING", 1000L, "+7", "INCOMING", null, null, null, ""), serializer.decode(bare))
        // Dropping at is reported as its only missing required field.
        assertEquals(listOf("at"), serializer.missingFields(bare.replace(""""at":1000,""", "")))
    }
}
