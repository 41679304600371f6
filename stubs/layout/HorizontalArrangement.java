/* Stand-in: androidx.compose.foundation.layout.Arrangement.Horizontal under an invented name; wraps the real one. */
package layout;

import androidx.compose.foundation.layout.Arrangement;

public final class HorizontalArrangement {
    public final Arrangement.Horizontal real;

    public HorizontalArrangement(Arrangement.Horizontal real) {
        this.real = real;
    }
}
