/* Stand-in: androidx.compose.runtime.PersistentCompositionLocalMap under its minified name; wraps the composition's map. */
package z0;

public final class e0_2 {
    public final androidx.compose.runtime.CompositionLocalMap real;

    public e0_2(androidx.compose.runtime.CompositionLocalMap real) {
        this.real = real;
    }
}
