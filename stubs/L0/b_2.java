/* Stand-in: androidx.compose.ui.Alignment.Companion under its minified name (P TopStart, U Top, V CenterVertically, W Start). */
package L0;

import androidx.compose.ui.Alignment;

public final class b_2 {
    public static final Alignment P = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical U = Alignment.Companion.getTop();
    public static final Alignment.Vertical V = Alignment.Companion.getCenterVertically();
    public static final e_2 W = new e_2(Alignment.Companion.getStart());

    private b_2() {
    }
}
