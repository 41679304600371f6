/* Stand-in: androidx.compose.ui.text.TextMeasurerHelperKt.rememberTextMeasurer under an invented name; hands on. */
package factory;

import androidx.compose.ui.text.TextMeasurerHelperKt;
import runtime.Composer;
import text.TextMeasuring;

public final class KeyFactory {
    private KeyFactory() {
    }

    public static TextMeasuring currentTypography(Composer composer) {
        return new TextMeasuring(TextMeasurerHelperKt.rememberTextMeasurer(0, composer, 0, 1));
    }
}
