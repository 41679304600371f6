/* Stand-in: the alignment function Arrangement.spacedBy(space, alignment) builds, under its minified name (kind 7: horizontal). */
package I0;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2<Integer, LayoutDirection, Integer> {
    public final int kind;
    public final L0.e_2 alignment;

    public a_2(int kind, L0.e_2 alignment) {
        this.kind = kind;
        this.alignment = alignment;
    }

    /** The offset of content of the given free space. */
    @Override
    public Integer invoke(Integer size, LayoutDirection direction) {
        return alignment.real.align(0, size, direction);
    }
}
