/* Stand-in: androidx.compose.foundation.layout.Arrangement.spacedBy(Dp), whose JVM name is mangled, callable from Java; hands on. */
package layout

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement as RealArrangement

object Arrangement {
    @JvmStatic
    fun spacedBy(space: Float): RealArrangement.HorizontalOrVertical = RealArrangement.spacedBy(space.dp)
}
