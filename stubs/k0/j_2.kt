/* Stand-in: androidx.compose.foundation.layout.Arrangement under its minified name (a Start, b End, c Top, g spacedBy); hands on. */
package k0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object j_2 {
    @JvmField
    val a: b_2 = b_2 { Arrangement.Start }

    @JvmField
    val b: b_2 = b_2 { Arrangement.End }

    @JvmField
    val c: d_2 = d_2 { Arrangement.Top }

    @JvmStatic
    fun g(space: Float) = g(Arrangement.spacedBy(space.dp))
}
