/*
 * Shows a refresh icon button that calls onRecheck on each tap, with the status_recheck string as
 * the icon's description.
 */
package app.settings.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The re-check button of the checks header. */
@Composable
fun RecheckAction(enabled: Boolean, onRecheck: P5.a_2) {
    // While enabled is false the button takes no taps, so onRecheck cannot run.
    IconButton(onClick = { onRecheck.invoke() }, enabled = enabled) {
        Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.status_recheck))
    }
}
