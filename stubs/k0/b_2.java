/* Stand-in: androidx.compose.foundation.layout.Arrangement.Horizontal under its minified name; gives the real one. */
package k0;

import androidx.compose.foundation.layout.Arrangement;

public interface b_2 {
    Arrangement.Horizontal horizontal();
}
