package app.calls.originate

import android.Manifest
import android.content.Context
import android.telecom.TelecomManager
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.work.WorkManager
import app.agent.CallSession
import app.agent.sync.DisconnectHandler
import app.agent.tasks.ServiceLauncher
import app.calllog.CallSessionResolver
import app.calllog.CallSyncManager
import app.calllog.TrackerStore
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
import io.lormevan.agent.LormevanApplication
import io.lormevan.agent.data.db.LormevanDatabase
import java.nio.file.Files
import java.time.Clock
import java.time.Instant
import keyvalue.KeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import pbx.PbxServer
import pbx.fcmPushSender
import telephony.calls.PhoneState

/** Click-to-call as the app runs it: the PBX's originate push reaches the app's messaging service, which dials. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LormevanApplication::class)
class ClickToCallTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = PbxServer(pushSender = fcmPushSender).start()
    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun stop() {
        storeScope.cancel()
        server.close()
    }

    private fun waitUntil(what: String, check: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < until)
            Thread.sleep(50)
        }
    }

    @Test
    fun anOriginateFromTheServerPlacesTheCallOnceAndItsSummaryCarriesTheCallId() = runBlocking {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        // The app's stores: the messaging service's click-to-call works on the same files.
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
        val telecom = shadowOf(context.getSystemService(TelecomManager::class.java))

        assertEquals(1, server.originate("+79161234567", "pbx-call-1"))
        waitUntil("the call placed") { telecom.allOutgoingCalls.isNotEmpty() }
        assertEquals("tel:%2B79161234567", telecom.onlyOutgoingCall.address.toString())

        // The phone dials it: the tracked call is linked to the PBX call, and its summary carries the call id.
        val dir = Files.createTempDirectory("tracker").toFile()
        val tracker = TrackerStore(KeyValueStore(PreferenceDataStoreFactory.create(scope = storeScope) { dir.resolve("tracker.preferences_pb") }))
        val permissions = PermissionChecker(context)
        val tracking = CallSyncManager(
            tracker, settings, permissions, SimSlotProvider(context, permissions), { WorkManager.getInstance(context) },
            PhoneNumberFormatter(context), ServiceLauncher(context, settings), ledger,
        )
        tracking.onPhoneStateChanged(PhoneState.OFFHOOK, "+79161234567", null, null, Instant.now())
        tracking.onPhoneStateChanged(PhoneState.IDLE, null, null, null, Instant.now().plusSeconds(30))
        val call = tracker.load().ended.single() as CallSession
        val db = Room.inMemoryDatabaseBuilder(context, LormevanDatabase::class.java).allowMainThreadQueries().build()
        CallSessionResolver(context, db.callSessionDao(), RecordingPrefs(settingsData), Clock.systemUTC()).updateSession(call, server.address)
        assertEquals(SyncResult.Done, CallResultSyncer(db.callSessionDao(), api, Clock.systemUTC()).syncPending())
        assertTrue(server.summaries.getValue(call.uuid).contains("\"call_id\":\"pbx-call-1\""))
        db.close()

        // The same command again: refused, no second call.
        server.originate("+79161234567", "pbx-call-1")
        waitUntil("the repeat refused") { ShadowLog.getLogsForTag("LormevanPush").any { it.msg.endsWith(RefuseReason.ALREADY_DONE.message) } }
        assertEquals(1, telecom.allOutgoingCalls.size)
    }
}
