/*
 * Shows an AlertDialog with a confirm choice, an optional middle choice and a dismiss choice, each
 * drawn by Choice. Dismiss requests call onDismiss.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.ui.components.ChoiceOption

/** The choice dialog of [SettingsHelpers.choiceDialog]: the confirm choice, and the middle (when given) and dismiss choices beside it. */
@Composable
fun ChoiceDialog(title: String, onDismiss: P5.a_2, confirm: ChoiceOption, middle: ChoiceOption?, dismiss: ChoiceOption, extra: H0.d_2?) {
    // A null extra leaves the text slot null, so no body is shown. Otherwise the body invokes
    // extra with the current composer and 0.
    AlertDialog(
        onDismissRequest = { onDismiss.invoke() },
        confirmButton = { Choice(confirm) },
        dismissButton = {
            Row {
                // Row lays the middle choice left of dismiss; without middle, only dismiss
                // appears.
                middle?.let { Choice(it) }
                Choice(dismiss)
            }
        },
        title = { Text(title) },
        text = extra?.let { content -> { content.invoke(androidx.compose.runtime.currentComposer, 0) } },
    )
}

@Composable
private fun Choice(option: ChoiceOption) {
    TextButton(onClick = { option.onClick.invoke() }, enabled = option.enabled) {
        // option.color is read as a packed Compose Color through toULong, and a null fontWeight
        // keeps the inherited weight.
        Text(option.label, color = Color(option.color.toULong()), fontWeight = if (option.emphasized) FontWeight.SemiBold else null)
    }
}
