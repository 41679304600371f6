/*
 * Drives the settings route in Compose over a phone paired, through AgentGraph, with a local
 * server, with two SIMs in the shadow subscription service. Setup grants phone state, adds the
 * SIMs, connects, builds the view model factory, and only then sets the content. Tests act by
 * clicking text and check both the screen and the state behind it: stored settings, the server's
 * device count and its health reports. Each wait idles the paused main looper while polling, since
 * view model work runs there.
 */
package app.settings.ui

import android.Manifest
import android.os.Looper
import android.telephony.SubscriptionManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.work.testing.WorkManagerTestInitHelper
import app.R
import app.agent.AgentGraph
import app.agent.SaveRequest
import app.agent.SimSlot
import app.monitor.SimRepository
import app.permissions.SetupViewModel
import app.push.PushCoordinator
import app.push.PushService
import app.push.TokenSource
import app.ui.theme.AppTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import testing.HostActivity
import testing.composeRuleChain
import testing.hostFactory

/** The settings destination over a phone paired with the stand-in PBX server, read and used through the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsComposeTest {
    /**
     * Not annotated as a rule itself. composeRuleChain wraps it, and the chain's closing lambda
     * closes the graph after each test.
     */
    val rule = createAndroidComposeRule<HostActivity>()

    @get:Rule
    val chain = composeRuleChain(rule, HostActivity::class.java) { graph.close() }

    private lateinit var graph: AgentGraph

    @Before
    fun pairedPhoneWithTwoSims() {
        graph = AgentGraph()
        val context = graph.context
        // Installs WorkManager's test implementation for this context before any view model is
        // built.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Subscription ids 1 and 2 land in slots 0 and 1. Their display names are what the screen
        // shows as labels.
        shadowOf(context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(
            listOf(1 to "Работа", 2 to "Личная").map { (id, name) ->
                SubscriptionInfoBuilder.newBuilder().setId(id).setSimSlotIndex(id - 1).setCarrierName("МТС").setDisplayName(name)
                    .buildSubscriptionInfo()
            },
        )
        // Pairs the phone with graph.server before the screen opens, so the profile and checks
        // have data to show.
        runBlocking { graph.connector.connect(graph.key()) }
        val tokens = TokenSource(context)
        val push = PushService(tokens, PushCoordinator(tokens, tokens, graph.api, graph.settings), graph.api, graph.settings, graph.clock, graph.scope)
        // Supplies SimViewModel and SetupViewModel built over the graph's parts. It is assigned
        // before setContent composes the route.
        hostFactory = viewModelFactory {
            initializer {
                SimViewModel(graph.checker, graph.reporter, graph.settings, SimRepository(context, graph.permissions), push, graph.connector)
            }
            initializer { SetupViewModel(graph.folder, graph.checker) }
        }
        rule.setContent { AppTheme { SettingsRoute() } }
    }

    /** Waits for the condition, the main looper (the view model's scope) run meanwhile. */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Matches any node whose text contains text, however many such nodes there are.
     */
    private fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Scrolls the node into view first, because the settings list can place it below the visible
     * area.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun theProfileAndTheChecksReadFromTheScreen() {
        waitForText("ООО Ромашка")
        rule.onNodeWithText("Сотрудник").assertExists()
        // The server address is shown without its scheme.
        rule.onNodeWithText(graph.server.address.substringAfter("://"), substring = true).assertExists()
        rule.onNodeWithText("Связь с сервером").performScrollTo().assertExists()
        rule.onNodeWithText("Доступ к звонкам").performScrollTo().assertExists()
        rule.onNodeWithText("Папка с записями").performScrollTo().assertExists()
        rule.onNodeWithText("Работа в фоне").performScrollTo().assertExists()
        // The call log is not allowed: its check shows what to fix.
        rule.onNodeWithContentDescription("Проверить снова").performScrollTo().performClick()
        waitForText("Нет доступа к журналу звонков")
    }

    @Test
    fun theWorkSimAndTheRecordingsNetworkAreChosenOnTheScreen() = runBlocking {
        waitForText("Работа")
        click("SIM 2")
        click(graph.context.getString(R.string.network_wifi))
        // Each choice is checked in the stored settings, not only on screen, polling until it is
        // saved.
        waitFor { runBlocking { graph.settings.workSimPreference.first() } == SimSlot.SIM_2 }
        waitFor { runBlocking { graph.settings.uploadSettings.first() }.recordingsNetwork == SaveRequest.WIFI }
    }

    @Test
    fun disconnectAsksToConfirmThenUnpairsAtTheServer() {
        waitForText("ООО Ромашка")
        // Tapping the profile row opens the disconnect confirmation.
        click("Сотрудник")
        rule.onNodeWithText("Отключить телефон от АТС?").assertExists()
        rule.onNodeWithText("Отмена").performClick()
        rule.onNodeWithText("Отключить телефон от АТС?").assertDoesNotExist()
        // Cancelling leaves the phone paired at the server.
        assertEquals(1, graph.server.deviceCount())

        click("Сотрудник")
        rule.onNodeWithText("Отключить").performClick()
        // Confirming removes the device at the server and clears the local registration.
        waitFor { graph.server.deviceCount() == 0 && runBlocking { graph.settings.registration.first() } == null }
    }

    @Test
    fun theDiagnosticsSendShowsTheServersAnswer() {
        waitForText("ООО Ромашка")
        click("Отправить диагностику")
        waitForText(graph.context.getString(R.string.check_diagnostics_sent))
        // The first send delivered exactly one health report.
        assertEquals(1, graph.server.healthReports.size)

        // The server forgets every device, so the next send is refused.
        graph.server.revokeAll()
        click("Отправить диагностику")
        // The server no longer knows the phone: the agent unpairs it, and the send shows why it failed.
        waitForText("Телефон не подключён к серверу")
    }
}
