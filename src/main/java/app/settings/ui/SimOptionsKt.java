package app.settings.ui;

import kotlin.text.Regex;

/** The SIM label's split (main text, then a last word kept whole) and the colour luminance the contrast test uses. */
public final class SimOptionsKt {
    public static final Regex NAME_PATTERN = new Regex("^(.*\\S)\\s+(\\S+)$");

    private SimOptionsKt() {
    }

    /** Relative luminance of an ARGB colour (WCAG 2). */
    public static double luminance(int argb) {
        return 0.2126 * channel(argb >> 16 & 0xff) + 0.7152 * channel(argb >> 8 & 0xff) + 0.0722 * channel(argb & 0xff);
    }

    private static double channel(int value) {
        double c = value / 255.0;
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}
