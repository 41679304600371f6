/* Stand-in: androidx.compose.foundation.layout.RowScope under its minified name (a = Modifier.weight(1f, fill)). */
package k0;

import androidx.compose.ui.Modifier;

public interface h0_2 {
    Modifier a(boolean fill);
}
