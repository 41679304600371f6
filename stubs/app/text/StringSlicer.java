/* Stand-in: kotlin.text.StringsKt under an invented name; each member hands on. */
package app.text;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringSlicer {
    private StringSlicer() {
    }

    public static List split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** indexOf with R8's default mask (start and ignoreCase given). */
    public static int indexOf(CharSequence text, char c, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, start, ignoreCase);
    }

    public static String take(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static String drop(String text, int count) {
        return StringsKt.drop(text, count);
    }
}
