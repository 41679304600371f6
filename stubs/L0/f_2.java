/* Stand-in: androidx.compose.ui.Alignment.Vertical under its minified name; wraps the real one. */
package L0;

import androidx.compose.ui.Alignment;

public final class f_2 {
    public final Alignment.Vertical real;

    public f_2(Alignment.Vertical real) {
        this.real = real;
    }
}
