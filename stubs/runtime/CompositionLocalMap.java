/* Stand-in: androidx.compose.runtime.CompositionLocalMap under an invented name; wraps the composition's map. */
package runtime;

public final class CompositionLocalMap {
    public final androidx.compose.runtime.CompositionLocalMap real;

    public CompositionLocalMap(androidx.compose.runtime.CompositionLocalMap real) {
        this.real = real;
    }
}
