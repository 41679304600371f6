package app.calls.originate

import android.Manifest
import android.content.Context
import android.telecom.TelecomManager
import androidx.room.Room
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.agent.CallSession
import app.agent.sync.DisconnectHandler
import app.agent.tasks.ServiceLauncher
import app.calllog.CallSessionResolver
import app.calllog.CallSyncManager
import app.calllog.TrackerStore
import app.calllog.copy
import app.calls.sync.CallResultSyncer
import app.calls.sync.SyncResult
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
import app.settings.RecordingPrefs
import app.settings.SettingsStore
import client.ClientFactories
import client.ClientFactory
import io.lormevan.agent.data.db.LormevanDatabase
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
import telephony.calls.PhoneState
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
        val settingsData = ClientFactories.primaryFactory.getValue(context, ClientFactories.clientSpecs[0])
        val settings = SettingsStore(settingsData, DeviceTokenCrypto())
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

        // The phone dials it: the tracked call is linked to the PBX call, and its summary carries the call id.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val tracker = TrackerStore(ClientFactories.liveFactory.getValue(context, ClientFactories.clientSpecs[1]))
        val tracking = CallSyncManager(
            tracker, settings, permissions, SimSlotProvider(context, permissions), { WorkManager.getInstance(context) },
            PhoneNumberFormatter(context), ServiceLauncher(context, settings), ledger,
        )
        tracking.onPhoneStateChanged(PhoneState.OFFHOOK, "+79161234567", null, null, Instant.now())
        tracking.onPhoneStateChanged(PhoneState.IDLE, null, null, null, Instant.now().plusSeconds(30))
        val call = tracker.load().ended.single() as CallSession
        tracker.update { it.copy(ended = it.ended - call) }
        val db = Room.inMemoryDatabaseBuilder(context, LormevanDatabase::class.java).allowMainThreadQueries().build()
        CallSessionResolver(context, db.callSessionDao(), RecordingPrefs(settingsData), clock).updateSession(call, server.address)
        assertEquals(SyncResult.Done, CallResultSyncer(db.callSessionDao(), api, clock).syncPending())
        assertTrue(server.summaries.getValue(call.uuid).contains("\"call_id\":\"pbx-call-1\""))
        db.close()

        // The same command again, later: refused, no second call.
        offset = Duration.ofSeconds(10)
        server.originate("+79161234567", "pbx-call-1")
        assertTrue(handled.tryAcquire(20, TimeUnit.SECONDS))
        assertEquals(1, telecom.allOutgoingCalls.size)
        assertTrue(ShadowLog.getLogsForTag("LormevanPush").any { it.msg.endsWith(RefuseReason.ALREADY_DONE.message) })
    }
}
