/* Stand-in: a column's MeasurePolicy under an invented name. */
package layout;

public final class LayoutPolicy extends measure.MeasurePolicy {
    public LayoutPolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
