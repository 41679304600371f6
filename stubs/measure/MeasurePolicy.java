/* Stand-in: androidx.compose.ui.layout.MeasurePolicy under an invented name; wraps the real policy (the base of the minified policies h1.E_2, k0.g0_2 and k0.v_2). */
package measure;

public class MeasurePolicy {
    public final androidx.compose.ui.layout.MeasurePolicy real;

    public MeasurePolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        this.real = real;
    }
}
