/* Stand-in: androidx.compose.ui.graphics.vector.ImageVector's default size under its minified name (b width, c height, in dp). */
package X0

import androidx.compose.ui.graphics.vector.ImageVector

object f_2 {
    @JvmStatic
    fun b(icon: ImageVector): Float = icon.defaultWidth.value

    @JvmStatic
    fun c(icon: ImageVector): Float = icon.defaultHeight.value
}
