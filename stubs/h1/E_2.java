/* Stand-in: androidx.compose.ui.layout.MeasurePolicy under its minified name (a box's policy); wraps the real one. */
package h1;

public final class E_2 extends measure.MeasurePolicy {
    public E_2(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
