/*
 * Tests SimViewModel directly, without composing the screen, over a PairedPhone and its local
 * server. Health checks come from a fixed EnrollmentService, and the folder source only passes
 * through the paired settings' flows. Diagnostics go through a real DiagnosticsReporter backed by
 * an in-memory Room database, and push goes through a PushService on the test's scope. Each test
 * pairs, builds a model, triggers an action, and waits on uiState with await, which idles the main
 * looper while polling.
 */
package app.settings.ui

import android.Manifest
import android.content.Context
import android.os.Looper
import android.telephony.SubscriptionManager
import androidx.room.Room
import app.agent.AgentHealthStatus
import app.agent.HealthCode
import app.agent.SaveRequest
import app.agent.SimSlot
import app.agent.closeWhenOpen
import app.data.UploadSent
import app.diagnostics.DiagnosticsContext
import app.diagnostics.DiagnosticsReporter
import app.diagnostics.DiagnosticsStore
import app.monitor.PermissionChecker
import app.monitor.SimRepository
import app.push.PushCoordinator
import app.push.PushService
import app.push.TokenSource
import app.recording.ConnectResult
import app.recording.EnrollmentService
import app.recording.FailedCodeResult
import app.recording.FolderSource
import io.lormevan.agent.data.db.LormevanDatabase
import java.io.File
import java.time.Clock
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import testing.PairedPhone

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val phone = PairedPhone(context)
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * allowMainThreadQueries lets the reporter query the DAO from the main looper as well as from
     * other threads.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, LormevanDatabase::class.java).allowMainThreadQueries().build()

    // The checks as AgentStatusChecker reports them (not yet in the build).
    private val checks = object : EnrollmentService {
        override suspend fun enroll() {}
        override suspend fun unenroll() {}
        // Emits one fixed status: server, call access and background are fine, and the recordings
        // folder is not chosen.
        override fun observeEnrollment(): Flow<AgentHealthStatus> = flowOf(
            AgentHealthStatus.withCheckedAt(
                listOf(HealthCode.SERVER_OK, HealthCode.CALL_ACCESS_OK, HealthCode.RECORDINGS_FOLDER_NOT_CHOSEN, HealthCode.BACKGROUND_OK),
                Instant.now(),
            ),
        )
    }
    private val connection = object : FolderSource {
        override val connectionState: Flow<Any?> = phone.settings.connectionState
        override val registration: Flow<Any?> = phone.settings.registration
        // Any call fails the test, since no test here connects through this source.
        override suspend fun connect(text: String): ConnectResult = error("not used")
        override suspend fun disconnect() = Unit
    }
    /**
     * Built over the paired phone's api and settings, the in-memory call session DAO, a log file
     * under filesDir, and the phone's prefs.
     */
    private val reporter = DiagnosticsReporter(
        phone.api, checks, phone.settings, db.callSessionDao(), DiagnosticsContext(File(context.filesDir, "logs/agent.log")),
        DiagnosticsStore(phone.prefs), Clock.systemUTC(),
    )
    private val push = PushService(
        TokenSource(context), PushCoordinator(TokenSource(context), TokenSource(context), phone.api, phone.settings), phone.api,
        phone.settings, Clock.systemUTC(), scope,
    )

    @After
    fun stop() {
        // The scope is cancelled first, so no push or reporter work is still running when the
        // database and the phone close.
        scope.cancel()
        db.closeWhenOpen()
        phone.close()
    }

    private fun twoSims() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val sims = context.getSystemService(SubscriptionManager::class.java)!!
        // Ids 1 and 2 go in slots 0 and 1, and both share one carrier and icon tint.
        shadowOf(sims).setActiveSubscriptionInfoList(
            listOf(1 to "Работа", 2 to "Личная").map { (id, name) ->
                SubscriptionInfoBuilder.newBuilder().setId(id).setSimSlotIndex(id - 1).setCarrierName("МТС").setDisplayName(name)
                    .setIconTint(-14776091).buildSubscriptionInfo()
            },
        )
    }

    private fun model() = SimViewModel(checks, reporter, phone.settings, SimRepository(context, PermissionChecker(context)), push, connection)

    /** The screen's state once [until] holds, the main looper run meanwhile. */
    private fun SimViewModel.await(until: (SettingsUiState) -> Boolean): SettingsUiState {
        var last: SettingsUiState? = null
        // Collecting on Unconfined updates last inline whenever uiState emits, including during
        // the idle calls below.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { uiState.collect { last = it } }
        // Up to 500 rounds of idling plus a 10 ms sleep, about five seconds of sleeping in all,
        // before failing with the last state seen.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the first matching state and stops the watcher, so no collector outlives the
            // call.
            last?.takeIf(until)?.let { watch.cancel(); return it }
            Thread.sleep(10)
        }
        watch.cancel()
        error("no such state: $last")
    }

    @Test
    fun theWorkSimAndTheRecordingsNetworkAreSaved() = runBlocking {
        twoSims()
        phone.pair()
        val model = model()
        val shown = model.await { it.profile != null }
        // Three options for the two SIMs present, none of them marked unavailable.
        assertEquals(listOf(false, false, false), shown.sims.map { (it as SimOption).unavailable })
        // The first option's label is the first subscription's display name.
        assertEquals("Работа", (shown.sims[0] as SimOption).label)

        model.selectSim(SimSlot.SIM_2)
        model.selectRecordingsNetwork(SaveRequest.WIFI)
        // Waits until both choices appear together in the UI state.
        model.await { it.workSim == SimSlot.SIM_2 && it.upload.recordingsNetwork == SaveRequest.WIFI }
        // Click-to-call reads the work SIM from the same settings.
        assertEquals(SimSlot.SIM_2, phone.settings.workSimPreference.first())
    }

    @Test
    fun diagnosticsReachTheServerAndShowTheResult() = runBlocking {
        phone.pair()
        val model = model()
        model.sendDiagnostics()
        // The first send finishes with UploadSent.INSTANCE, and the server records one report.
        assertEquals(Finished(UploadSent.INSTANCE), model.await { it.diagnostics is Finished }.diagnostics)
        assertEquals(1, phone.server.healthReports.size)

        phone.server.revokeAll()
        model.sendDiagnostics()
        // Excludes both RecordingSource.INSTANCE and the first send's result, so await returns a
        // new outcome rather than the state left over from the first send.
        val refused = model.await { it.diagnostics != RecordingSource.INSTANCE && it.diagnostics != Finished(UploadSent.INSTANCE) }
        // A send from a revoked phone fails with DEVICE_DISCONNECTED.
        assertTrue(((refused.diagnostics as Finished).result as FailedCodeResult).code == HealthCode.DEVICE_DISCONNECTED)
    }
}
