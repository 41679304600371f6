package app.calllog

import org.junit.Assert.assertEquals
import org.junit.Test
import testing.decode
import testing.encode
import testing.missingFields

class CallLogDtoTest {
    private val open = OpenCallDto("u-1", "INCOMING", "+79161234567", 0, "SIM 1", "МТС", 1000L, null, true, "8 916 123-45-67")
    private val openJson = """{"uuid":"u-1","direction":"INCOMING","number":"+79161234567","simSlot":0,"simLabel":"SIM 1",""" +
        """"simOperator":"МТС","startedAt":1000,"live":true,"rawNumber":"8 916 123-45-67"}"""
    private val ended = EndedCallDto("u-2", "OUTGOING", "+79990000001", null, null, null, 2000L, 2500L, 9000L, true, 6500L, "")
    private val endedJson = """{"uuid":"u-2","direction":"OUTGOING","number":"+79990000001","startedAt":2000,""" +
        """"answeredAt":2500,"endedAt":9000,"answered":true,"talkMillis":6500}"""

    @Test
    fun snapshotKeepsItsCallsUnderTheirStoredNames() {
        val serializer = SnapshotDto.Companion.serializer()
        val snapshot = SnapshotDto("RINGING", arrayListOf(open), arrayListOf(ended))
        val wire = """{"phone":"RINGING","calls":[$openJson],"ended":[$endedJson]}"""
        assertEquals(wire, serializer.encode(snapshot))
        assertEquals(snapshot, serializer.decode(wire))
        // Every field is optional: an empty object is an idle tracker with no calls.
        assertEquals(SnapshotDto("IDLE", arrayListOf<Any>(), arrayListOf<Any>()), serializer.decode("{}"))
        assertEquals("{}", serializer.encode(SnapshotDto("IDLE", arrayListOf<Any>(), arrayListOf<Any>())))
    }

    @Test
    fun callsTakeDefaultsForOptionalFieldsAndRejectMissingRequiredOnes() {
        val openSerializer = OpenCallDto.Companion.serializer()
        assertEquals(OpenCallDto("u-1", "INCOMING", "+7", null, null, null, 1000L, null, false, ""),
            openSerializer.decode("""{"uuid":"u-1","direction":"INCOMING","number":"+7","startedAt":1000,"live":false}"""))
        assertEquals(listOf("live"), openSerializer.missingFields(openJson.replace(""""live":true,""", "")))
        val endedSerializer = EndedCallDto.Companion.serializer()
        assertEquals(ended, endedSerializer.decode(endedJson))
        assertEquals(listOf("talkMillis"), endedSerializer.missingFields(endedJson.replace(""","talkMillis":6500""", "")))
    }
}
