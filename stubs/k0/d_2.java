/* Stand-in: androidx.compose.foundation.layout.Arrangement.Vertical under its minified name; gives the real one. */
package k0;

import androidx.compose.foundation.layout.Arrangement;

public interface d_2 {
    Arrangement.Vertical vertical();
}
