/* Stand-in: androidx.compose.material3.IconKt under its minified name (a = Icon with a packed tint); hands on. */
package w0

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object D_2 {
    @JvmStatic
    @Composable
    fun a(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) {
        Icon(icon, contentDescription, modifier, Color(tint.toULong()))
    }
}
