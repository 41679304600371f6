package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.components.TextStyles

/** The alert's parts as the compiled alert content calls them. */
object RecordingMapper {
    /** A paragraph of the alert's text. */
    @JvmStatic
    @Composable
    fun ColumnScope.alertText(text: String) {
        Text(text, style = TextStyles.body)
    }
}
