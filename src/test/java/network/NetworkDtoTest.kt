/*
 * Pins the JSON wire form of the network DTOs. For each DTO, encoding gives one exact string,
 * decoding that string gives back an equal object, optional keys may be left out and then read as
 * null, and missingFields lists the required keys that a given JSON lacks. Top-level serializers
 * are reached through serializer() or Companion.serializer(). Nested ones are reached through
 * their INSTANCE objects. Whole strings are compared, so the order of the keys and whether nulls
 * are written are part of what is pinned.
 */
package network

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.decode
import testing.encode
import testing.missingFields

class NetworkDtoTest {
    /**
     * A shared number and its JSON, reused inside the larger wires below.
     */
    private val number = PhoneNumberDto("8 916 123-45-67", "+79161234567")
    private val numberJson = """{"label":"8 916 123-45-67","e164":"+79161234567"}"""

    @Test
    fun callSummaryKeepsItsWireNamesAndRequiresAnsweredAt() {
        val serializer = CallSummaryDto.Companion.serializer()
        // The arguments follow the wire order. The last one is call_id, passed as null.
        val summary = CallSummaryDto("outgoing", number, "2026-12-01T12:00:00+03:00", null, "2026-12-01T12:01:00+03:00",
            false, 0L, 1, "МТС", null, "pending", null)
        // Null answered_at and sim_number are written out, but call_id is absent: with testing's
        // encode, the null call_id is left out.
        val wire = """{"direction":"outgoing","number":$numberJson,"started_at":"2026-12-01T12:00:00+03:00",""" +
            """"answered_at":null,"ended_at":"2026-12-01T12:01:00+03:00","answered":false,"talk_duration_s":0,""" +
            """"sim_slot":1,"sim_operator":"МТС","sim_number":null,"recording_state":"pending"}"""
        assertEquals(wire, serializer.encode(summary))
        assertEquals(summary, serializer.decode(wire))
        // The API's codec writes defaults, so the optional call_id goes out as null.
        assertEquals(wire.dropLast(1) + ""","call_id":null}""", serializer.encode(summary, Json { encodeDefaults = true }))
        assertEquals("c-1", (serializer.decode(wire.dropLast(1) + ""","call_id":"c-1"}""") as CallSummaryDto).callId)
        // answered_at may be null, but its key is required: removing the key outright makes it the
        // one missing field.
        assertEquals(listOf("answered_at"), serializer.missingFields(wire.replace(""""answered_at":null,""", "")))
    }

    @Test
    fun callEventAndPhoneNumberTakeOptionalFieldsAsNull() {
        val serializer = CallEventDto.Companion.serializer()
        val event = CallEventDto("ringing", "2026-12-01T12:00:00Z", "incoming", number, null, null, "c-2")
        // sim_slot and sim_operator are null in the event and are still written as keys.
        val wire = """{"type":"ringing","occurred_at":"2026-12-01T12:00:00Z","direction":"incoming",""" +
            """"number":$numberJson,"sim_slot":null,"sim_operator":null,"call_id":"c-2"}"""
        assertEquals(wire, serializer.encode(event))
        assertEquals(event, serializer.decode(wire))
        // Removes both call_id and the number's e164. Both then decode as null, which shows the
        // two keys are optional.
        val bare = wire.replace(""","call_id":"c-2"""", "").replace(""","e164":"+79161234567"""", "")
        assertEquals(CallEventDto("ringing", "2026-12-01T12:00:00Z", "incoming", PhoneNumberDto("8 916 123-45-67", null),
            null, null, null), serializer.decode(bare))
        // type is required.
        assertEquals(listOf("type"), serializer.missingFields(wire.replace(""""type":"ringing",""", "")))
        // In a phone number, only label is required; e164 may be null.
        assertEquals(listOf("label"), PhoneNumberSerializer.INSTANCE.missingFields("""{"e164":null}"""))
    }

    @Test
    fun summaryAckReadsRecordingStateWhenPresent() {
        val serializer = CallSummaryAckDto.Companion.serializer()
        // decode gives a nullable result, hence the !! before encoding.
        val ack = serializer.decode("""{"call_uuid":"u-1","status":"accepted","recording_state":"received"}""")
        assertEquals("""{"call_uuid":"u-1","status":"accepted","recording_state":"received"}""", serializer.encode(ack!!))
        // Without recording_state, the ack still decodes, with null in its place.
        assertEquals(CallSummaryAckDto(3, "u-1", "accepted", null), serializer.decode("""{"call_uuid":"u-1","status":"accepted"}"""))
        // call_uuid alone is not enough: status is required.
        assertEquals(listOf("status"), serializer.missingFields("""{"call_uuid":"u-1"}"""))
    }

    @Test
    fun connectRequestCarriesTheDeviceAndAnOptionalPushToken() {
        val serializer = ConnectRequestDto.serializer()
        val device = DeviceInfoDto("Xiaomi", "M2101K6G", "13", 33)
        val request = ConnectRequestDto("123456", "inst-1", device, "push-1")
        val wire = """{"connection_code":"123456","installation_id":"inst-1",""" +
            """"device":{"manufacturer":"Xiaomi","model":"M2101K6G","os_release":"13","sdk_int":33},"push_token":"push-1"}"""
        assertEquals(wire, serializer.encode(request))
        assertEquals(request, serializer.decode(wire))
        // Without push_token, the request decodes with a null token.
        assertEquals(ConnectRequestDto("123456", "inst-1", device, null),
            serializer.decode(wire.replace(""","push_token":"push-1"""", "")))
        // The nested device object itself is required.
        assertEquals(listOf("device"), serializer.missingFields("""{"connection_code":"1","installation_id":"i"}"""))
        // Every device field is required; sdk_int is the one left out here.
        assertEquals(listOf("sdk_int"), DeviceInfoDtoSerializer.INSTANCE.missingFields(
            """{"manufacturer":"Xiaomi","model":"M","os_release":"13"}"""))
    }

    @Test
    fun connectResponseReadsEmployeeCompanyAndSettings() {
        val serializer = ConnectResponseDto.serializer()
        // employee, company and settings decode into RecordingDetails, CompanyDto and
        // RecordingStatus.
        val wire = """{"employee":{"employee_name":"Анна","email":"anna@example.org","work_number":"+79990000001"},""" +
            """"company":{"id":"co-1","name":"ООО Ромашка"},""" +
            """"settings":{"recordings_wifi_only":true,"call_foreground_service":false},""" +
            """"device_token":"tok-1","device_id":"dev-1","push_token_saved":true}"""
        val reply = ConnectResponseDto(RecordingDetails("Анна", "anna@example.org", "+79990000001"),
            CompanyDto(3, "co-1", "ООО Ромашка"), RecordingStatus(true, false), "tok-1", "dev-1", true)
        assertEquals(reply, serializer.decode(wire))
        // Encoding the decoded reply reproduces the input string, key order included.
        assertEquals(wire, serializer.encode(reply))
        // Strips email, work_number and call_foreground_service. The checks below show all three
        // then read as null.
        val sparse = wire.replace(""","email":"anna@example.org","work_number":"+79990000001"""", "")
            .replace(""","call_foreground_service":false""", "")
        val read = serializer.decode(sparse) as ConnectResponseDto
        assertEquals(RecordingDetails("Анна", null, null), read.employee)
        assertEquals(RecordingStatus(true, null), read.settings)
        // Each of the checks below names the single required key that its input lacks.
        assertEquals(listOf("device_token"), serializer.missingFields(wire.replace(""""device_token":"tok-1",""", "")))
        assertEquals(listOf("name"), CompanyDtoSerializer.INSTANCE.missingFields("""{"id":"co-1"}"""))
        assertEquals(listOf("employee_name"), RecordingDetailsSerializer.INSTANCE.missingFields("""{"email":null}"""))
        assertEquals(listOf("recordings_wifi_only"), RecordingStatusSerializer.INSTANCE.missingFields("{}"))
    }

    @Test
    fun errorEnvelopeNeedsErrorButNotItsParts() {
        val serializer = ErrorEnvelopeDto.serializer()
        val envelope = serializer.decode("""{"error":{"code":"device_revoked","message":"Устройство отключено"}}""")
        assertEquals(ErrorPayload("device_revoked", "Устройство отключено"), (envelope as ErrorEnvelopeDto).error)
        assertEquals("""{"error":{"code":"device_revoked","message":"Устройство отключено"}}""", serializer.encode(envelope))
        // An error object with no parts still decodes, with both code and message null.
        assertEquals(ErrorPayload(null, null), (serializer.decode("""{"error":{}}""") as ErrorEnvelopeDto).error)
        // The error object itself is required.
        assertEquals(listOf("error"), serializer.missingFields("{}"))
    }

    @Test
    fun healthChecksAndPushTestRequestRequireEveryKey() {
        val serializer = HealthChecksDto.Companion.serializer()
        val ok = HealthCheckDto("ok", null)
        // Key order on the wire is server, call_access, recordings_folder, background.
        val checks = HealthChecksDto(ok, HealthCheckDto("problem", "no_permission"), ok, ok)
        val okJson = """{"state":"ok","reason":null}"""
        val wire = """{"server":$okJson,"call_access":{"state":"problem","reason":"no_permission"},""" +
            """"recordings_folder":$okJson,"background":$okJson}"""
        assertEquals(wire, serializer.encode(checks))
        assertEquals(checks, serializer.decode(wire))
        // reason may be null, but its key must be present.
        assertEquals(listOf("reason"), HealthCheckDto.Companion.serializer().missingFields("""{"state":"ok"}"""))
        // Cuts the wire before background and closes the object, so background is the only missing
        // key.
        assertEquals(listOf("background"), serializer.missingFields(wire.substringBefore(""","background"""") + "}"))
        val push = PushTestRequestDto.serializer()
        assertEquals("""{"token":"push-1"}""", push.encode(PushTestRequestDto("push-1")))
        assertEquals(PushTestRequestDto("push-1"), push.decode("""{"token":"push-1"}"""))
        // An empty request lacks its only key, token.
        assertEquals(listOf("token"), push.missingFields("{}"))
    }
}
