/*
 * Runs CallsApi over real HTTP against a PbxServer that each test instance starts and closes after
 * the test. The settings and click-ledger stores come from ClientFactories, and requests go
 * through plain OkHttpClient instances. Each session follows the same order: a code is issued,
 * then parsed from the link the sign-in screen reads, then sent with connectDevice, and the
 * enrollment is saved before summaries are pushed. DisconnectHandler's stop callback appends every
 * health code it receives to stopped, which lets a test see the session being ended.
 */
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
import app.recording.SummaryAck
import app.recording.Success
import app.format.KeyFormatter
import pairing.PairingKey
import pairing.ValidKey
import parsing.KeyParser
import pbx.PbxServer
import app.settings.DeviceTokenCrypto
import app.settings.SettingsStore
import client.ClientFactories
import client.ClientFactory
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
    /**
     * The company name is checked later on the enrollment's profile.
     */
    private val server = PbxServer(companyName = "ООО Ромашка").start()

    /**
     * Each code handed to stop, in the order it was handed.
     */
    private val stopped = mutableListOf<HealthCode?>()
    private val settings = SettingsStore(ClientFactories.settingsStore.getValue(context, ClientFactories.properties[0]), DeviceTokenCrypto())
    private val stop: suspend (HealthCode?) -> Unit = { stopped += it }
    private val client = ClientFactory({ OkHttpClient() }, 0)
    /**
     * The same client factory serves all three client slots.
     */
    private val api = CallsApi(
        client, client, client, DisconnectHandler(settings) { stop }, DeviceInfoProvider(), PhoneNumberFormatter(context),
        Clock.systemUTC(), TokenSource(context), ClickLedgerStore(ClientFactories.clickLedgerStore.getValue(context, ClientFactories.properties[2])),
    )

    @After
    fun stopServer() = server.close()

    /** The pairing key for [code], parsed as the sign-in screen does, then sent to the server. */
    private suspend fun connect(code: String) = (KeyParser.parse(KeyFormatter.link(server.address, code), PairingKey.format) as ValidKey)
        .key.let { api.connectDevice(it.address, it.token) }

    /**
     * A fixed, unanswered outgoing call. Its uuid-1 is the key under which the server keeps the
     * body it received.
     */
    private fun summary() = CallSummary(
        "uuid-1", "+79161234567", CallDirection.OUTGOING, null, Instant.parse("2025-01-01T10:00:00Z"), null,
        Instant.parse("2025-01-01T10:01:00Z"), false, Duration.ZERO, RecordingStatus.EXPECTED, "8 916 123-45-67",
    )

    @Test
    fun pairingKeyConnectsAndASummaryIsAcknowledged() = runBlocking {
        val enrollment = (connect(server.issueCode()) as Success).value as Enrollment
        assertEquals("ООО Ромашка", enrollment.profile.companyName)
        settings.saveRegistration(enrollment, server.address)
        assertEquals(1, server.deviceCount())
        // The stored connection gives back the server address and the enrollment's plain token.
        assertEquals(Credentials(server.address, enrollment.plainToken), settings.loadConnection())

        val ack = api.pushSummary(summary()) as Success<SummaryAck>
        assertEquals(false, ack.value.recordingReceived)
        // The body the server received uses the wire name talk_duration_s.
        assertTrue(server.summaries.getValue("uuid-1").contains("\"talk_duration_s\""))

        assertTrue(api.disconnectDevice() is Success)
        // After the disconnect, the server's count drops from 1 back to 0.
        assertEquals(0, server.deviceCount())
    }

    @Test
    fun refusedCodesGiveTheirCodes() = runBlocking {
        // A code the server never issued is refused as an invalid key.
        assertEquals(HealthCode.KEY_INVALID, (connect("ABCD-2345") as Failure).code)
        val used = server.issueCode()
        connect(used)
        // The first connect with this code uses it up, so a second connect with the same code is
        // refused as already used.
        assertEquals(HealthCode.KEY_ALREADY_USED, (connect(used) as Failure).code)
        // A code issued with a zero lifetime has already expired when it is sent.
        assertEquals(HealthCode.KEY_EXPIRED, (connect(server.issueCode(Duration.ZERO)) as Failure).code)
    }

    @Test
    fun aRevokedDeviceEndsTheSession() = runBlocking {
        settings.saveRegistration((connect(server.issueCode()) as Success).value as Enrollment, server.address)
        server.revokeAll()
        assertEquals(HealthCode.DEVICE_DISCONNECTED, (api.pushSummary(summary()) as Failure).code)
        // The revoked device gets a failure, and stop is called exactly once, with the same code.
        assertEquals(listOf<HealthCode?>(HealthCode.DEVICE_DISCONNECTED), stopped)
    }
}
