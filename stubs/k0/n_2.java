/* Stand-in: androidx.compose.foundation.layout.BoxKt under its minified name (e = maybeCachedBoxMeasurePolicy); hands on. */
package k0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

public final class n_2 {
    private n_2() {
    }

    public static h1.E_2 e(Alignment alignment, boolean propagateMinConstraints) {
        return new h1.E_2(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
