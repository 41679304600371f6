/* Stand-in: a row's MeasurePolicy under its minified name; wraps the real one. */
package k0;

public final class g0_2 extends measure.MeasurePolicy {
    public g0_2(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
