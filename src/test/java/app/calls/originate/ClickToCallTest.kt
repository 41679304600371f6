package app.calls.originate

import android.Manifest
import android.content.Context
import android.telecom.TelecomManager
import app.agent.sync.DisconnectHandler
import app.dialer.RefuseReason
import app.monitor.DeviceInfoProvider
import app.monitor.PermissionChecker
import app.monitor.PhoneNumberFormatter
import app.monitor.SimSlotProvider
import app.push.PushCoordinator
import app.push.TokenSource
import app.recording.Enrollment
import app.recording.Success
import app.settings.DeviceTokenCrypto
import app.settings.SettingsStore
import client.ClientFactories
import client.ClientFactory
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import messages.OriginateMessage
import network.CallsApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import pbx.PbxServer
import pbx.fcmPushSender
import testing.MessagingEntry

@RunWith(RobolectricTestRunner::class)
class ClickToCallTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = PbxServer(pushSender = fcmPushSender).start()

    /** The phone's clock, which the test moves on. */
    private var offset = Duration.ZERO
    private val clock = object : Clock() {
        override fun getZone(): ZoneId = ZoneOffset.UTC
        override fun withZone(zone: ZoneId) = this
        override fun instant(): Instant = Instant.now().plus(offset)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun anOriginateFromTheServerPlacesTheCallOnceForItsCallId() = runBlocking {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        val settings = SettingsStore(ClientFactories.primaryFactory.getValue(context, ClientFactories.clientSpecs[0]), DeviceTokenCrypto())
        val client = ClientFactory({ OkHttpClient() }, 0)
        val ledger = ClickLedgerStore(ClientFactories.uploadFactory.getValue(context, ClientFactories.clientSpecs[2]))
        val api = CallsApi(
            client, client, client, DisconnectHandler(settings) { {} }, DeviceInfoProvider(), PhoneNumberFormatter(context),
            Clock.systemUTC(), TokenSource(context), ledger,
        )
        settings.saveRegistration((api.connectDevice(server.address, server.issueCode()) as Success<*>).value as Enrollment, server.address)
        PushCoordinator(TokenSource(context), TokenSource(context), api, settings).syncToken()
        val permissions = PermissionChecker(context)
        val originator = CallOriginator(context, ledger, permissions, SimSlotProvider(context, permissions), settings, clock)
        val handled = Semaphore(0)
        MessagingEntry.declare(context) { message ->
            // What LormevanMessagingService and PushMessageProcessor do with an originate push.
            val data = message.getData()
            if (data["type"] == "originate") {
                runBlocking { originator.originate(OriginateMessage(data["to"], data["call_id"], data["slot"]), message.sentTime) }
                handled.release()
            }
        }
        val telecom = shadowOf(context.getSystemService(TelecomManager::class.java))

        assertEquals(1, server.originate("+79161234567", "pbx-call-1"))
        assertTrue(handled.tryAcquire(20, TimeUnit.SECONDS))
        assertEquals("tel:%2B79161234567", telecom.onlyOutgoingCall.address.toString())
        assertEquals("pbx-call-1", ledger.loadSession().placed.single().callId)

        // The same command again, later: refused, no second call.
        offset = Duration.ofSeconds(10)
        server.originate("+79161234567", "pbx-call-1")
        assertTrue(handled.tryAcquire(20, TimeUnit.SECONDS))
        assertEquals(1, telecom.allOutgoingCalls.size)
        assertTrue(ShadowLog.getLogsForTag("LormevanPush").any { it.msg.endsWith(RefuseReason.ALREADY_DONE.message) })
    }
}
