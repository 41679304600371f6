package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.CallLog
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.format.KeyFormatter
import calllogs.CallLogProvider
import documents.DiskDocumentsProvider
import io.lormevan.agent.LormevanApplication
import io.lormevan.agent.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pbx.PbxServer
import pbx.fcmPushSender

/**
 * The README's start command (not one of the tests): the stand-in PBX server pushing through the push
 * stand-in, the call log and documents stand-ins, then the app as a user
 * runs it (the Application, then MainActivity). With -Dkey=<pairing key> (or -Dpair=true for the
 * server's fresh key) it pairs through the sign-in screen; -Ddemo_scenario / -Ddemo_connected are
 * handed to the activity as the demo extras. Prints the screen's texts and writes target/app-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LormevanApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun waitForText(vararg texts: String) =
        rule.waitUntil(30_000) { texts.any { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun texts(node: SemanticsNode, into: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotEmpty()) into += it.text }
        node.children.forEach { texts(it, into) }
    }

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val server = PbxServer(pushSender = fcmPushSender).start()
        // What the phone provides: its call log, and its shared storage from -Dlormevan.documents.root.
        Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY)
        Robolectric.buildContentProvider(DiskDocumentsProvider::class.java).create(DiskDocumentsProvider.providerInfo())
        val freshKey = KeyFormatter.link(server.address, server.issueCode())
        println("Сервер АТС: ${server.address}")
        println("Ключ подключения: $freshKey")
        val key = System.getProperty("key")?.takeIf { it.isNotBlank() } ?: freshKey.takeIf { System.getProperty("pair") == "true" }
        val intent = Intent(app, MainActivity::class.java).apply {
            System.getProperty("demo_scenario")?.let { putExtra("demo_scenario", it) }
            System.getProperty("demo_connected")?.let { putExtra("demo_connected", it.toBoolean()) }
        }
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            waitForText("Подключение к АТС", "Статус агента")
            if (key != null && shown("Подключение к АТС")) {
                rule.onNodeWithText("Подключить телефон").performClick()
                rule.onNodeWithText("Ключ").performClick()
                rule.onNodeWithTag("sign_in_key").performTextInput(key)
                rule.onNodeWithText("Подключить").performClick()
                waitForText("Подключиться", "Статус агента")
                if (shown("Подключиться")) rule.onNodeWithText("Подключиться").performClick()
                waitForText("Статус агента")
            }
            // The status screen's checks take a moment: wait for them to replace the loading text.
            runCatching { rule.waitUntil(15_000) { !shown("Загрузка…") } }
            rule.waitForIdle()
            val lines = mutableListOf<String>()
            texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode(), lines)
            println("На экране:")
            lines.forEach { println("  $it") }
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val file = File("target", "app-screen.png")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Снимок экрана: ${file.absolutePath}")
            }
        }
        server.close()
    }
}
