/*
 * Shows the status screen over StatusViewModel built from DemoStore-backed sources, with the real
 * click-to-call dependencies. No call permission is granted, so the push row asks for one. The
 * demo is set to its ATTENTION state before the model is built, which gives a missing recordings
 * folder, a profile and two calls waiting. The test then sends through the model's send and
 * expects the queue to empty.
 */
package health.status

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.calls.CallRecordingState
import app.calls.CallsRepository
import app.calls.DemoStore
import app.calls.LicenseChecker
import app.calls.RecordRepository
import app.calls.SessionStore
import app.calls.originate.ClickDependencies
import app.monitor.PermissionChecker
import app.push.TokenSource
import app.settings.DeviceTokenCrypto
import app.settings.SettingsStore
import client.ClientFactories
import app.ui.theme.AppTheme
import health.status.ui.StatusUiState
import health.status.ui.StatusViewModel
import health.status.ui.recheck
import health.status.ui.send
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import runtime.Composer
import testing.composeRuleChain
import widgets.StatusComposables

/** StatusViewModel over the demo bindings (the demo's checks, calls, connection and sending) and the real click-to-call state (no permission to call). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StatusViewModelTest {
    val rule = createComposeRule()

    @get:Rule
    val chain = composeRuleChain(rule)

    @Test
    fun demoAttentionScenarioAndSend() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The settings wrap the first property's DataStore from ClientFactories; its reads are the
        // slow source awaited below.
        val settings = SettingsStore(ClientFactories.settingsStore.getValue(context, ClientFactories.properties[0]), DeviceTokenCrypto())
        val demo = DemoStore()
        // The state and the calls are both set for ATTENTION, so the screen's checks and its
        // waiting count come from the same scenario.
        demo.state.value = CallRecordingState.ATTENTION
        demo.items.value = demo.buildCalls(CallRecordingState.ATTENTION)
        // SessionStore and RecordRepository over the demo take the slots that the checker and the
        // day's sync state fill in StatusServerTest.
        val model = StatusViewModel(
            SessionStore(demo), RecordRepository(demo), LicenseChecker(demo), CallsRepository(demo),
            ClickDependencies(TokenSource(context), PermissionChecker(context), settings)
        )
        rule.setContent {
            AppTheme {
                val state by model.statusState.collectAsState()
                StatusComposables.statusScreen(state as StatusUiState?, null, P5.c_2 { }, P5.a_2 { model.send() }, P5.a_2 { model.recheck() },
                    P5.a_2 { }, Composer.of(currentComposer), 0)
            }
        }
        // The sources answer off the main thread (the settings' DataStore).
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Нужно разрешение совершать звонки").fetchSemanticsNodes().isNotEmpty() }
        // The ATTENTION scenario leaves the recordings folder unchosen and two calls waiting.
        rule.onNodeWithText("Папка записей не выбрана").performScrollTo().assertExists()
        rule.onNodeWithText("Анна Смирнова · ООО «Пример»").assertExists()
        rule.onNodeWithText("Ждут отправки: 2").assertExists()
        rule.onNodeWithText("Нужно разрешение совершать звонки").performScrollTo().assertExists()

        // Sending clears the demo queue. The screen first says sent and then shows zero waiting.
        rule.onNodeWithText("Отправить сейчас").performScrollTo().performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Отправлено").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Ждут отправки: 0").performScrollTo().assertExists()
    }
}
