/* Stand-in: androidx.navigation.compose.ComposeNavigator under its minified name; wraps the real navigator. */
package t2;

import androidx.navigation.compose.ComposeNavigator;

public final class i_2 {
    public final ComposeNavigator real;

    public i_2(ComposeNavigator real) {
        this.real = real;
    }
}
