/* Stand-in: androidx.compose.ui.layout.MeasurePolicy under an invented name; wraps the real policy. */
package measure;

public class MeasurePolicy {
    public final androidx.compose.ui.layout.MeasurePolicy real;

    public MeasurePolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        this.real = real;
    }
}
