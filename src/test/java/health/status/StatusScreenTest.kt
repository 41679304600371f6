/*
 * Renders the status screen composable straight from hand-built StatusUiState values and checks
 * what it shows and what its callbacks receive. state() always lists four checks in the order
 * server, call access, recordings folder, background, with a day summary of 4 calls, 3 sent and 1
 * waiting. Tests vary only the server code, the send result, the push status and the background
 * code. show() passes two recording lambdas: the one wrapped by P5.c_2 appends its argument to
 * fixed, and the first one wrapped by P5.a_2 counts sends.
 */
package health.status

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.agent.AgentHealthStatus
import app.agent.AgentProfile
import app.agent.DaySummary
import app.agent.HealthCode
import app.agent.SimSlot
import app.dialer.PushStatus
import app.ui.theme.AppTheme
import health.status.ui.FailedResult
import health.status.ui.SendIdle
import health.status.ui.SendResult
import health.status.ui.SentResult
import health.status.ui.StatusUiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import runtime.Composer
import testing.composeRuleChain
import widgets.StatusComposables

/** The status screen's body, compiled restart blocks and all, as the user reads it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StatusScreenTest {
    /**
     * The rule is not annotated itself. composeRuleChain wraps it, and the chain below is the
     * JUnit rule.
     */
    val rule = createComposeRule()

    @get:Rule
    val chain = composeRuleChain(rule)

    /**
     * This collects whatever the screen passes to its first callback when a row is tapped.
     */
    private val fixed = mutableListOf<Any?>()
    private var sends = 0

    private fun state(
        server: HealthCode, send: SendResult = SendIdle.INSTANCE, push: PushStatus = PushStatus.READY, background: HealthCode = HealthCode.BACKGROUND_OK
    ) = StatusUiState(
        AgentHealthStatus.withCheckedAt(listOf(server, HealthCode.CALL_ACCESS_OK, HealthCode.RECORDINGS_FOLDER_OK, background), null),
        DaySummary(4, 3, 1, 2, null),
        AgentProfile("Анна Смирнова", null, null, null, "ООО «Пример»"),
        SimSlot.SIM_1, emptyList<Any>(), send, push
    )

    private fun show(state: StatusUiState) = rule.setContent {
        AppTheme {
            StatusComposables.statusScreen(state, null, P5.c_2 { fixed.add(it) }, P5.a_2 { sends++ }, P5.a_2 { }, P5.a_2 { },
                Composer.of(currentComposer), 0)
        }
    }

    @Test
    fun healthyPhone() {
        show(state(HealthCode.SERVER_OK))

        for (text in listOf("Звонков сегодня: 4, отправлено: 3", "Ждут отправки: 1", "Сервер на связи", "Доступ к звонкам есть",
                "Папка записей выбрана", "Работа в фоне разрешена", "Готово: звонки с компьютера идут через этот телефон")) {
            // Lower rows can sit below the visible area, so each row is scrolled to before it is
            // checked.
            rule.onNodeWithText(text).performScrollTo().assertExists()
        }
        rule.onNodeWithText("Сервер на связи").performClick()
        // Tapping a passing row passes nothing to the callback.
        assertEquals(emptyList<Any?>(), fixed)
    }

    @Test
    fun unreachableServerShowsItsHintAndFix() {
        // NO_PERMISSION shows the hint that the app needs permission to place calls, and
        // CHECK_NOT_RUN shows that the check has not run yet.
        show(state(HealthCode.SERVER_UNREACHABLE, push = PushStatus.NO_PERMISSION, background = HealthCode.CHECK_NOT_RUN))

        rule.onNodeWithText("Проверьте интернет; адрес сервера — в настройках").performScrollTo().assertExists()
        rule.onNodeWithText("Нужно разрешение совершать звонки").performScrollTo().assertExists()
        rule.onNodeWithText("Проверка ещё не выполнялась").performScrollTo().assertExists()
        rule.onNodeWithText("Сервер недоступен").performScrollTo().performClick()
        // Tapping the failing server row hands its code, SERVER_UNREACHABLE, to the callback.
        assertEquals(listOf<Any?>(HealthCode.SERVER_UNREACHABLE), fixed)
    }

    @Test
    fun sendAndItsResult() {
        // A send that failed while waiting for a network shows that it will go once there is one.
        show(state(HealthCode.SERVER_OK, send = FailedResult(HealthCode.QUEUE_WAITING_NETWORK)))

        rule.onNodeWithText("Нет сети: отправим, когда она появится").assertExists()
        rule.onNodeWithText("Отправить сейчас").performClick()
        assertEquals(1, sends)
    }
}
