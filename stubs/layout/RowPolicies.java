/* Stand-in: androidx.compose.foundation.layout.RowKt.rowMeasurePolicy under an invented name; hands on. */
package layout;

import runtime.Composer;
import ui.VerticalAlignment;

public final class RowPolicies {
    private RowPolicies() {
    }

    public static RowPolicy rememberRowPolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        return new RowPolicy(androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement.real, alignment.real, composer, changed));
    }
}
