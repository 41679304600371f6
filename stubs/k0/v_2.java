/* Stand-in: a column's MeasurePolicy under its minified name; wraps the real one. */
package k0;

public final class v_2 extends measure.MeasurePolicy {
    public v_2(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
