/* Stand-in: androidx.compose.foundation.shape.RoundedCornerShapeKt under its minified name (a = RoundedCornerShape(dp)); hands on. */
package p0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmStatic
    fun a(size: Float) = d_2(RoundedCornerShape(size.dp))
}
