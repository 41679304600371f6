/*
 * Draws one full-width row with the health code's text in the error color and a retry button,
 * spaced 8 dp apart and centred vertically.
 */
package app.db

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agent.HealthCode
import app.signin.codeText
import app.ui.components.ContainedButton
import app.ui.components.TextStyles
import app.ui.theme.ErrorColor

/** One line telling why a confirmed link did not connect, with a retry. */
object DbUtil {
    @JvmStatic
    @Composable
    fun codeRow(code: HealthCode, onRetry: () -> Any?) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text all the width the button leaves, so a long text wraps
            // instead of pushing the button off the row.
            Text(codeText(code), style = TextStyles.body.copy(color = ErrorColor), modifier = Modifier.weight(1f))
            // The lambda drops whatever onRetry returns, because the button only needs the call.
            ContainedButton(stringResource(R.string.sign_in_try_again), { onRetry() })
        }
    }
}
