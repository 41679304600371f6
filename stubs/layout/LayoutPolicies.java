/* Stand-in: androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy under an invented name; hands on. */
package layout;

import runtime.Composer;
import ui.HorizontalAlignment;

public final class LayoutPolicies {
    private LayoutPolicies() {
    }

    public static LayoutPolicy measurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
        return new LayoutPolicy(androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.real, alignment.real, composer, changed));
    }
}
