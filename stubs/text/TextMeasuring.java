/* Stand-in: androidx.compose.ui.text.TextMeasurer under an invented name; wraps the real one. */
package text;

import androidx.compose.ui.text.TextMeasurer;

public final class TextMeasuring {
    public final TextMeasurer real;

    public TextMeasuring(TextMeasurer real) {
        this.real = real;
    }
}
