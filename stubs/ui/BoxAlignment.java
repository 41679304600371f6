/* Stand-in: androidx.compose.ui.Alignment (two-dimensional) under an invented name; wraps the real one. */
package ui;

public final class BoxAlignment {
    public final androidx.compose.ui.Alignment real;

    public BoxAlignment(androidx.compose.ui.Alignment real) {
        this.real = real;
    }
}
