/*
 * Puts the real status screen over the real StatusViewModel, with its checks reading a paired
 * phone, the in-memory database and the phone's server. The closing block of the rule chain closes
 * the database and the phone after each test. The checker is wired the same way as in
 * AgentStatusCheckerTest: the test WorkManager is initialized and both permissions and the battery
 * exemption are granted before it is built. Because the sources answer off the main thread, each
 * step waits for its text before asserting. The server is closed midway to see the same rows flip.
 */
package health.status

import android.Manifest
import android.os.PowerManager
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.room.Room
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.agent.closeWhenOpen
import app.calls.CallsRepository
import app.calls.DemoStore
import app.calls.LicenseChecker
import app.calls.originate.ClickDependencies
import app.calls2.DocumentProvider
import app.calls2.MediaStoreAudioReader
import app.calls2.RecordingFolderPicker
import app.diagnostics.DiagnosticsStore
import app.monitor.DialerInfoReader
import app.monitor.LocalDayProvider
import app.monitor.PermissionChecker
import app.push.TokenSource
import app.settings.RecordingPrefs
import app.ui.theme.AppTheme
import health.AgentStatusChecker
import health.status.ui.StatusUiState
import health.status.ui.StatusViewModel
import health.status.ui.recheck
import health.status.ui.send
import io.lormevan.agent.data.db.LormevanDatabase
import java.time.Clock
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import runtime.Composer
import session.DaySyncState
import testing.PairedPhone
import testing.composeRuleChain
import widgets.StatusComposables

/** The status screen over the real checks of a paired phone, with the stand-in PBX server up and then down. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StatusServerTest {
    val rule = createComposeRule()

    @get:Rule
    val chain = composeRuleChain(rule) {
        db.closeWhenOpen()
        phone.close()
    }

    private val phone = PairedPhone(RuntimeEnvironment.getApplication())
    private val context = phone.context
    private val db = Room.inMemoryDatabaseBuilder(context, LormevanDatabase::class.java).allowMainThreadQueries().build()

    /**
     * This polls the semantics tree for up to 20 s until a node with the text exists, since the
     * view model's state arrives asynchronously.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun serverUpThenDown() {
        // WorkManager must be initialized before the checker's lambda looks it up.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG)
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        // Pairing saves the registration that the server check needs.
        runBlocking { phone.pair() }
        val permissions = PermissionChecker(context)
        val dialer = DialerInfoReader(context)
        val recordingPrefs = RecordingPrefs(phone.prefs)
        val folder = RecordingFolderPicker(recordingPrefs, DocumentProvider(context), MediaStoreAudioReader(context, permissions), dialer)
        val checker = AgentStatusChecker(
            permissions, phone.settings, recordingPrefs, folder, dialer, db.callSessionDao(), { phone.api }, context,
            { WorkManager.getInstance(context) }, Clock.systemUTC(), DiagnosticsStore(phone.prefs),
        )
        val demo = DemoStore()
        // The view model combines the checker, the day's sync state over the same DAO, and
        // demo-backed license and call sources with the click-to-call dependencies.
        val model = StatusViewModel(
            checker, DaySyncState(db.callSessionDao(), { Unit }, LocalDayProvider(context, Clock.systemDefaultZone())),
            LicenseChecker(demo), CallsRepository(demo), ClickDependencies(TokenSource(context), permissions, phone.settings)
        )
        rule.setContent {
            AppTheme {
                // Each new state triggers a recompose. The cast admits a null state before the
                // first one arrives.
                val state by model.statusState.collectAsState()
                StatusComposables.statusScreen(state as StatusUiState?, null, P5.c_2 { }, P5.a_2 { model.send() }, P5.a_2 { model.recheck() },
                    P5.a_2 { }, Composer.of(currentComposer), 0)
            }
        }
        // The sources answer off the main thread.
        waitForText("Проверить снова")
        // The first wait only shows the screen is up. The click runs the checks again, which is
        // what brings the server row.
        rule.onNodeWithText("Проверить снова").performScrollTo().performClick()
        waitForText("Сервер на связи")
        rule.onNodeWithText("Доступ к звонкам есть").performScrollTo().assertExists()
        rule.onNodeWithText("Работа в фоне разрешена").performScrollTo().assertExists()
        // The database starts empty, so nothing is waiting to be sent.
        rule.onNodeWithText("Ждут отправки: 0").performScrollTo().assertExists()

        // After the server closes, only a new check reveals it, so the test taps recheck again.
        phone.server.close()
        rule.onNodeWithText("Проверить снова").performScrollTo().performClick()
        waitForText("Сервер недоступен")
        rule.onNodeWithText("Проверьте интернет; адрес сервера — в настройках").performScrollTo().assertExists()
    }
}
