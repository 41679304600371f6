/* Stand-in: androidx.compose.ui.Alignment.Horizontal under its minified name; wraps the real one. */
package L0;

import androidx.compose.ui.Alignment;

public final class e_2 {
    public final Alignment.Horizontal real;

    public e_2(Alignment.Horizontal real) {
        this.real = real;
    }
}
