/* Stand-in: androidx.compose.foundation.layout.Arrangement under an invented name (a Start, d Top, spacedBy); hands on. */
package layout

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement as RealArrangement

object Arrangement {
    @JvmField
    val a = HorizontalArrangement(RealArrangement.Start)

    @JvmField
    val d = VerticalArrangement(RealArrangement.Top)

    @JvmStatic
    fun spacedBy(space: Float) = ArrangementSpacing(RealArrangement.spacedBy(space.dp))
}
