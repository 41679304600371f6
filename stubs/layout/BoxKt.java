/* Stand-in: androidx.compose.foundation.layout.BoxKt under an invented name; hands on. */
package layout;

import measure.MeasurePolicy;
import ui.BoxAlignment;

public final class BoxKt {
    private BoxKt() {
    }

    public static MeasurePolicy maybeCachedBoxMeasurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy(androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.real, propagateMinConstraints));
    }
}
