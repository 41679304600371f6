/*
 * Composes StatusBar and the Widgets functions inside AppTheme, then checks that they draw, react
 * to a click and recompose. The Widgets functions take a Composer built from currentComposer and a
 * trailing 0 as explicit arguments. The click lambda both counts and changes a remembered label,
 * so the new text can only appear through recomposition.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import app.ui.components.CallStatus
import app.ui.components.StatusBar
import app.ui.components.TextStyles
import app.ui.components.Widgets
import app.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import runtime.Composer
import testing.composeRuleChain

/** The compiled composables run inside real Compose through the stand-ins, with the theme's resources. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeWidgetsTest {
    val rule = createComposeRule()

    @get:Rule
    val chain = composeRuleChain(rule)

    @Test
    fun compiledWidgetsDrawClickAndRecompose() {
        var clicks = 0
        rule.setContent {
            AppTheme {
                Column {
                    StatusBar(CallStatus.PENDING, onStatusClick = {})
                    var label by remember { mutableStateOf("Отправить") }
                    // Wrapped once and passed with 0 to each Widgets call below.
                    val composer = Composer.of(currentComposer)
                    // Writing label invalidates the composition, and the clickable text recomposes
                    // to show "Отправлено".
                    Widgets.clickableText(label, { clicks++; label = "Отправлено" }, Modifier, composer, 0)
                    Widgets.plainText("Готово", Modifier, composer, 0)
                    // Even at 80.dp, narrower than the text, the node still holds the whole
                    // string.
                    Widgets.styledText("Очень длинная подпись", TextStyles.body, Modifier.width(80.dp), composer, 0)
                }
            }
        }
        // The PENDING status shows up as a content description, not as text.
        rule.onNodeWithContentDescription("Агент ждёт отправки").assertExists()
        rule.onNodeWithText("Готово").assertExists()
        rule.onNodeWithText("Очень длинная подпись").assertExists()
        rule.onNodeWithText("Отправить").performClick()
        rule.onNodeWithText("Отправлено").assertExists()
        // A single click invokes the lambda exactly once.
        assertEquals(1, clicks)
    }
}
