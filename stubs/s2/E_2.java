/* Stand-in: androidx.navigation.NavHostController under its minified name; wraps the real controller. */
package s2;

import androidx.navigation.NavHostController;

public final class E_2 {
    public final NavHostController real;

    public E_2(NavHostController real) {
        this.real = real;
    }
}
