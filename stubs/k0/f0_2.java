/* Stand-in: androidx.compose.foundation.layout.RowKt under its minified name (b = rowMeasurePolicy); hands on. */
package k0;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

public final class f0_2 {
    private f0_2() {
    }

    public static g0_2 b(b_2 arrangement, Alignment.Vertical alignment, z0.o_2 composer, int changed) {
        return new g0_2(RowKt.rowMeasurePolicy(arrangement.horizontal(), alignment, composer, changed));
    }
}
