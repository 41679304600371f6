package network

import android.content.Context
import app.agent.CallDirection
import app.agent.CallSummary
import app.agent.HealthCode
import app.agent.RecordingStatus
import app.agent.sync.DisconnectHandler
import app.calls.originate.ClickLedgerStore
import app.monitor.DeviceInfoProvider
import app.monitor.PhoneNumberFormatter
import app.push.TokenSource
import app.recording.Enrollment
import app.recording.Failure
import app.recording.J_2
import app.recording.Success
import app.settings.DeviceTokenCrypto
import app.settings.SettingsStore
import client.ClientFactories
import client.ClientFactory
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Clock
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallsApiTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val requests = mutableListOf<String>()

    // A tiny server answering per the contract: (method path) -> status and body.
    private val answers = mutableMapOf<String, Pair<Int, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val key = "${exchange.requestMethod} ${exchange.requestURI.path}"
            requests += "$key ${exchange.requestHeaders.getFirst("Authorization")}"
            val (status, body) = answers[key] ?: (404 to "")
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
            exchange.close()
        }
        start()
    }
    private val address = "http://127.0.0.1:${server.address.port}"

    private val stopped = mutableListOf<HealthCode?>()
    private val settings = SettingsStore(ClientFactories.primaryFactory.getValue(context, ClientFactories.clientSpecs[0]), DeviceTokenCrypto())
    private val stop: suspend (HealthCode?) -> Unit = { stopped += it }
    private val client = ClientFactory({ OkHttpClient() }, 0)
    private val api = CallsApi(
        client, client, client, DisconnectHandler(settings) { stop }, DeviceInfoProvider(), PhoneNumberFormatter(context),
        Clock.systemUTC(), TokenSource(context), ClickLedgerStore(ClientFactories.uploadFactory.getValue(context, ClientFactories.clientSpecs[2])),
    )

    @After
    fun stopServer() = server.stop(0)

    private suspend fun connect(): Enrollment {
        answers["POST /devices/connect"] = 200 to """{"employee":{"employee_name":"Иван"},"company":{"id":"c1","name":"ООО Ромашка"},
            "settings":{"recordings_wifi_only":true},"device_token":"tok-1","device_id":"d1","push_token_saved":false}"""
        val enrollment = (api.connectDevice(address, "123456") as Success).value
        settings.saveRegistration(enrollment, address)
        return enrollment
    }

    private fun summary() = CallSummary(
        "uuid-1", "+79161234567", CallDirection.OUTGOING, null, Instant.parse("2025-01-01T10:00:00Z"), null,
        Instant.parse("2025-01-01T10:01:00Z"), false, Duration.ZERO, RecordingStatus.EXPECTED, "8 916 123-45-67",
    )

    @Test
    fun connectGivesTheEnrollmentAndASummaryIsAcknowledgedWithTheDeviceToken() = runBlocking {
        val enrollment = connect()
        assertEquals("tok-1", enrollment.plainToken)
        assertEquals("ООО Ромашка", enrollment.profile.companyName)

        answers["PUT /device/calls/uuid-1"] = 200 to """{"call_uuid":"uuid-1","status":"accepted","recording_state":"received"}"""
        val ack = api.pushSummary(summary()) as Success<J_2>
        assertTrue(ack.value.recordingReceived)
        assertEquals("PUT /device/calls/uuid-1 Bearer tok-1", requests.last())
    }

    @Test
    fun aRevokedDeviceEndsTheSessionAndDisconnectSendsTheBearerToken() = runBlocking {
        connect()
        answers["PUT /device/calls/uuid-1"] = 401 to """{"error":{"code":"device_revoked","message":"нет"}}"""
        assertEquals(HealthCode.DEVICE_DISCONNECTED, (api.pushSummary(summary()) as Failure).code)
        assertEquals(listOf<HealthCode?>(HealthCode.DEVICE_DISCONNECTED), stopped)

        answers["DELETE /device"] = 204 to ""
        assertTrue(api.disconnectDevice() is Success)
        assertEquals("DELETE /device Bearer tok-1", requests.last())
    }
}
