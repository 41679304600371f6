/*
 * Runs the calls screens in HostActivity over an in-memory Room database with three sessions:
 * today, yesterday and two days back. @Before fills the database and sets hostFactory, whose
 * initializers build a RecordingListViewModel over a DaySyncState query. They also build a
 * StatusViewModel over DemoStore, a SimViewModel over the graph's parts and a SetupViewModel. One
 * test reads the list and a call's detail, and the other moves between MainScreen's destinations.
 * The rule chain's teardown closes the database and the graph.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.agent.AgentGraph
import app.agent.CallDirection
import app.calls.CallsRepository
import app.calls.DemoStore
import app.calls.LicenseChecker
import app.calls.RecordRepository
import app.calls.SessionStore
import app.calls.originate.ClickDependencies
import app.monitor.PermissionChecker
import app.monitor.SimRepository
import app.permissions.SetupViewModel
import app.push.PushCoordinator
import app.push.PushService
import app.push.TokenSource
import app.settings.DeviceTokenCrypto
import app.settings.SettingsStore
import client.ClientFactories
import health.status.ui.StatusViewModel
import app.agent.DeliveryStatus
import app.agent.RecordingStatus
import app.monitor.LocalDayProvider
import app.navigation.MainScreen
import app.settings.ui.SimViewModel
import app.ui.theme.AppTheme
import calllog.query.CallSessionEntity
import io.lormevan.agent.data.db.LormevanDatabase
import java.io.File
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import recordinglist.CallsRoute
import recordinglist.RecordingListViewModel
import session.DaySyncState
import testing.HostActivity
import testing.composeRuleChain
import testing.hostFactory

/** The calls screens over the call database, and the main screen's destinations. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CallsScreensTest {
    val rule = createAndroidComposeRule<HostActivity>()

    /**
     * The lambda runs as teardown and closes both the database and the agent graph created with
     * this test instance.
     */
    @get:Rule
    val chain = composeRuleChain(rule, HostActivity::class.java) {
        db.close()
        graph.close()
    }

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, LormevanDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Read once, and every session's start is built from it at 14:05 local time.
     */
    private val today = LocalDate.now()
    private val graph = AgentGraph()

    /**
     * The phone number and the formatted number end with the slot. For example, slot 1 gives
     * "+79161234561" and "8 916 123-45-61". An answered call lasts 95 s and an unanswered one 0 s.
     * A SENT delivery gets a sent time of now.
     */
    private fun session(uuid: String, day: LocalDate, direction: CallDirection, answered: Boolean, slot: Int,
                        recording: RecordingStatus, delivery: DeliveryStatus) =
        CallSessionEntity(uuid, "+7916123456$slot", direction, slot, "SIM", day.atTime(LocalTime.of(14, 5)).atZone(ZoneId.systemDefault()).toInstant(),
            null, null, answered, Duration.ofSeconds(if (answered) 95 else 0), recording, delivery,
            null, if (delivery == DeliveryStatus.SENT) Instant.now() else null, null, null, null, null, null, null, 0, null,
            "8 916 123-45-6$slot", null)

    @Before
    fun calls() = runBlocking {
        // The query reads the call-session DAO with a no-op lambda and a LocalDayProvider on the
        // system clock. The list is therefore split by the real local day, the same as the
        // sessions' dates.
        val query = DaySyncState(db.callSessionDao(), { Unit }, LocalDayProvider(context, Clock.systemDefaultZone()))
        // Set before any setContent, so the view models the screens ask for come from these
        // initializers.
        hostFactory = viewModelFactory {
            initializer { RecordingListViewModel(query) }
            initializer {
                // The status destination over the demo bindings.
                val demo = DemoStore()
                val settings = SettingsStore(ClientFactories.settingsStore.getValue(context, ClientFactories.properties[0]), DeviceTokenCrypto())
                StatusViewModel(SessionStore(demo), RecordRepository(demo), LicenseChecker(demo), CallsRepository(demo),
                    ClickDependencies(TokenSource(context), PermissionChecker(context), settings))
            }
            initializer {
                // The settings destination over the agent's parts of an unpaired phone.
                val tokens = TokenSource(context)
                val push = PushService(tokens, PushCoordinator(tokens, tokens, graph.api, graph.settings), graph.api, graph.settings, graph.clock, graph.scope)
                SimViewModel(graph.checker, graph.reporter, graph.settings, SimRepository(context, graph.permissions), push, graph.connector)
            }
            initializer { SetupViewModel(graph.folder, graph.checker) }
        }
        db.callSessionDao().upsert(session("today", today, CallDirection.OUTGOING, true, 0, RecordingStatus.UPLOADED, DeliveryStatus.SENT))
        // Incoming and unanswered on slot 1: it is expected as a missed call on SIM 2 with a 0:00
        // duration.
        db.callSessionDao().upsert(session("yesterday", today.minusDays(1), CallDirection.INCOMING, false, 1, RecordingStatus.EXPECTED, DeliveryStatus.PENDING))
        // Two days back is outside the list.
        db.callSessionDao().upsert(session("older", today.minusDays(2), CallDirection.INCOMING, true, 0, RecordingStatus.NONE, DeliveryStatus.SENT))
    }

    /**
     * Only wraps the content in AppTheme.
     */
    @Composable
    private fun WithModels(content: @Composable () -> Unit) = AppTheme(content)

    @Test
    fun listShowsTodayAndYesterdayAndOpensACall() {
        rule.setContent { WithModels { CallsRoute(onOpenSettings = {}) } }
        // The list loads from the database after composition, so the test waits for yesterday's
        // row before asserting.
        rule.waitUntil(5_000) { rule.onAllNodes(hasTextContaining("Вчера, 14:05")).fetchSemanticsNodes().isNotEmpty() }
        // Slot 1 is shown as SIM 2 and slot 0 as SIM 1 in the lines below.
        rule.onNodeWithText("Пропущенный · Вчера, 14:05 · SIM 2").assertExists()
        rule.onNodeWithText("Ждёт отправки · Ищем запись").assertExists()
        rule.onNodeWithText("Исходящий · 14:05 · SIM 1").assertExists()
        rule.onNodeWithText("Отправлен · Запись загружена").assertExists()
        rule.onNodeWithText("+79161234560").assertExists()
        rule.onAllNodes(hasTextContaining("+79161234562")).assertCountEquals(0)
        // Today's row carries the UPLOADED and SENT statuses.
        screenshot("calls-screen.png")

        // Clicking yesterday's number opens its detail, whose "0:00" is the 0 s duration of the
        // unanswered call.
        rule.onNodeWithText("+79161234561").performClick()
        rule.onNodeWithText("Назад").assertExists()
        rule.onNodeWithText("Направление").assertExists()
        rule.onNodeWithText("SIM-карта").assertExists()
        rule.onNodeWithText("0:00").assertExists()
        // Back returns to the list, which still shows today's row.
        rule.onNodeWithText("Назад").performClick()
        rule.onNodeWithText("Исходящий · 14:05 · SIM 1").assertExists()
    }

    @Test
    fun navigationHostSwitchesDestinations() {
        // MainScreen opens on the status destination.
        rule.setContent { WithModels { MainScreen() } }
        rule.onNodeWithText("Статус агента").assertExists()
        rule.onNodeWithText("Звонки").performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasTextContaining("Вчера, 14:05")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Статус агента").assertDoesNotExist()
        // The calls destination's callback opens the settings destination.
        rule.onNodeWithText("Настройки записи").performClick()
        // The settings destination takes longer to show its checks, so the wait here is 10 s.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Проверки").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Статус").performClick()
        rule.onNodeWithText("Статус агента").assertExists()
    }

    private fun hasTextContaining(text: String) = androidx.compose.ui.test.hasText(text, substring = true)

    /**
     * Draws the decor view into an ARGB bitmap on the UI thread and writes it as PNG under
     * target/. A non-empty file is the only check.
     */
    private fun screenshot(name: String) {
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        val file = File("target", name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(file.length() > 0)
    }
}
