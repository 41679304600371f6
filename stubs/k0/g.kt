/* Stand-in: androidx.compose.foundation.layout.Arrangement's spacedBy arrangements under a minified name; wraps the real one (HorizontalOrVertical, or Horizontal when aligned). */
package k0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class g(@JvmField val real: Any) : b_2, d_2 {
    /** spacedBy(space, alignment) as R8 inlined it: the alignment given as its (free space, direction) -> offset function. */
    constructor(space: Float, alignment: Function2<Int, LayoutDirection, Int>) :
        this(Arrangement.spacedBy(space.dp, Alignment.Horizontal { size, space2, direction -> alignment.invoke(space2 - size, direction) }))

    override fun horizontal(): Arrangement.Horizontal = real as Arrangement.Horizontal

    override fun vertical(): Arrangement.Vertical = real as Arrangement.Vertical

    override fun equals(other: Any?) = other is g && other.real == real

    override fun hashCode() = real.hashCode()
}
