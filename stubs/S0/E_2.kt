/* Stand-in: androidx.compose.ui.graphics ColorKt and RectangleShapeKt under one minified name (a RectangleShape, c Color(argb), y toArgb); hands on. */
package S0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

object E_2 {
    @JvmField
    val a: Shape = RectangleShape

    /** Color(argb) as the packed value the compiled code keeps. */
    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun y(color: Long): Int = Color(color.toULong()).toArgb()
}
