/*
 * Draws the sign-in failure panel as a full-width column with a section title, the explanation
 * that codeText gives for the health code, and an outlined retry button that calls the caller's
 * onRetry.
 */
package app.encoding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agent.HealthCode
import app.signin.codeText
import app.ui.components.OutlinedButton
import app.ui.components.SectionTitleStyle
import app.ui.components.TextStyles

/** The sign-in's failure panel: why the key was not accepted, and the way back to another key. */
object Encoder {
    @JvmStatic
    @Composable
    fun codePanel(code: HealthCode, onRetry: () -> Any?) {
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.sign_in_failed_title), style = SectionTitleStyle)
            Text(codeText(code), style = TextStyles.body)
            // The wrapping lambda drops whatever onRetry returns, because the button only needs
            // the call to happen and onRetry is typed to return Any?.
            OutlinedButton(stringResource(R.string.sign_in_retry), { onRetry() }, fillMax = true)
        }
    }
}
