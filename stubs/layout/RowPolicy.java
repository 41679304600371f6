/* Stand-in: a row's MeasurePolicy under an invented name. */
package layout;

public final class RowPolicy extends measure.MeasurePolicy {
    public RowPolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
