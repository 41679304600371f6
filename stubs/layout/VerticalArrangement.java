/* Stand-in: androidx.compose.foundation.layout.Arrangement.Vertical under an invented name; wraps the real one. */
package layout;

import androidx.compose.foundation.layout.Arrangement;

public class VerticalArrangement {
    public final Arrangement.Vertical real;

    public VerticalArrangement(Arrangement.Vertical real) {
        this.real = real;
    }
}
