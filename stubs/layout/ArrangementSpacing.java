/* Stand-in: Arrangement.HorizontalOrVertical (spacedBy) under an invented name; used here as a Vertical. */
package layout;

import androidx.compose.foundation.layout.Arrangement;

public final class ArrangementSpacing extends VerticalArrangement {
    public ArrangementSpacing(Arrangement.HorizontalOrVertical real) {
        super(real);
    }
}
