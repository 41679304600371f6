/*
 * Drives SignInScreen with a SignInViewModel built on the connector of an AgentGraph, whose server
 * issues codes and counts paired devices. A test reaches the key field through openKeyStep, enters
 * a typed or pasted key and presses connect. It then checks either a full pairing through
 * assertPaired or an expired-key refusal. Tests that type a bare code first point
 * DefaultServer.address at the graph's server. close resets that address and closes the graph.
 */
package app.signin

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.agent.AgentGraph
import app.agent.waitFor
import app.format.KeyFormatter
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.composeRuleChain

/** The sign-in screen pairing the phone with the stand-in PBX server through the real connector. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInPairingTest {
    val rule = createComposeRule()

    @get:Rule
    val chain = composeRuleChain(rule)

    private val graph = AgentGraph()
    private val model = SignInViewModel(graph.connector)
    /**
     * Set only by the callback that openKeyStep passes to SignInScreen.
     */
    private var signedIn = false

    @After
    fun close() {
        parsing.DefaultServer.address = null
        graph.close()
    }

    /**
     * Polls the semantics tree for up to 20 s until some node shows the text, for answers that
     * arrive after a server round trip.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** From the welcome alert to the key field. */
    private fun openKeyStep() {
        // The steps must go in this order: the welcome text is checked, then the connect-phone
        // action and then the key choice open the field.
        rule.setContent { SignInScreen(model) { signedIn = true } }
        rule.onNodeWithText("Агент сообщает АТС о звонках", substring = true).assertExists()
        rule.onNodeWithText("Подключить телефон").performClick()
        rule.onNodeWithText("Ключ").performClick()
    }

    private fun assertPaired() {
        // The connection's answer comes back on the main looper, which waitFor runs.
        waitFor("вход после подключения") { signedIn }
        // The callback alone is not enough, so the saved status must also reach SIGNED_IN.
        waitFor("сохранённое подключение") { model.signInStatus.value == SignInStatus.SIGNED_IN }
        assertTrue(runBlocking { graph.settings.isRegistered() })
        // One registered device means the server saw exactly one pairing.
        assertEquals(1, graph.server.deviceCount())
    }

    @Test
    fun aTypedCodePairsWithTheAppsServerAndLeavesSignIn() {
        // A bare code carries no server, so the app's default server is set to the graph's one.
        // The code is typed in lower case and relies on the model's upper-casing.
        parsing.DefaultServer.address = graph.server.address
        openKeyStep()
        rule.onNodeWithTag("sign_in_key").performTextInput(graph.server.issueCode().lowercase())
        rule.onNodeWithText("Подключить").performClick()
        assertPaired()
    }

    @Test
    fun anExpiredCodeShowsWhyAndGoesBackToTheKey() {
        parsing.DefaultServer.address = graph.server.address
        openKeyStep()
        // A code issued with Duration.ZERO lifetime is already expired when it is sent, so the
        // server refuses it with KEY_EXPIRED.
        rule.onNodeWithTag("sign_in_key").performTextInput(graph.server.issueCode(Duration.ZERO))
        rule.onNodeWithText("Подключить").performClick()
        waitForText("Срок действия ключа истёк. Получите в АТС новый ключ.")
        assertEquals(FailedCodeState(app.agent.HealthCode.KEY_EXPIRED), model.problem.value)
        // Asking for another key returns to the key field, while nothing is signed in or
        // registered.
        rule.onNodeWithText("Ввести другой ключ").performClick()
        rule.onNodeWithTag("sign_in_key").assertExists()
        assertFalse(signedIn)
        assertFalse(runBlocking { graph.settings.isRegistered() })
    }

    @Test
    fun aPastedLinkToAnotherServerConnectsOnlyOnceConfirmed() {
        val clipboard = graph.context.getSystemService(ClipboardManager::class.java)!!
        openKeyStep()
        // A refusal is told beside the confirm, which stays to retry or cancel.
        clipboard.setPrimaryClip(ClipData.newPlainText("key", KeyFormatter.link(graph.server.address, graph.server.issueCode(Duration.ZERO))))
        rule.onNodeWithText("Вставить").performClick()
        rule.onNodeWithText("Подключить").performClick()
        rule.onNodeWithText("Ключ ведёт на сервер 127.0.0.1. Подключайтесь, только если доверяете ему.").assertExists()
        rule.onNodeWithText("Подключиться").performClick()
        waitForText("Срок действия ключа истёк. Получите в АТС новый ключ.")
        // After the refusal, cancel drops the confirm so a fresh link can be pasted.
        rule.onNodeWithText("Отмена").performClick()

        clipboard.setPrimaryClip(ClipData.newPlainText("key", KeyFormatter.link(graph.server.address, graph.server.issueCode())))
        rule.onNodeWithText("Вставить").performClick()
        rule.onNodeWithText("Подключить").performClick()
        // Pressing connect only brings up the confirm, and no device is paired until it is
        // accepted.
        assertEquals(0, graph.server.deviceCount())
        rule.onNodeWithText("Подключиться").performClick()
        assertPaired()
    }
}
