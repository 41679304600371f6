/* Stand-in: androidx.compose.ui.draw.ClipKt.clip under an invented name; hands on. */
package collections

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object RecordingsRepository {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
