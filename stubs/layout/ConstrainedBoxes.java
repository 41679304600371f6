/* Stand-in: androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints under an invented name; hands on (alignment at its default). */
package layout;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import runtime.Composer;
import ui.BoxAlignment;

public final class ConstrainedBoxes {
    private ConstrainedBoxes() {
    }

    public static void constrainedBox(Modifier modifier, BoxAlignment alignment, boolean propagateMinConstraints, Function3 content, Composer composer, int changed) {
        BoxWithConstraintsKt.BoxWithConstraints(modifier, alignment == null ? null : alignment.real, propagateMinConstraints, content, composer, changed, alignment == null ? 2 : 0);
    }
}
