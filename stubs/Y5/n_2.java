/* Stand-in: kotlin.text.StringsKt under its minified name; each member hands on. */
package Y5;

import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {
    }

    /** split on characters */
    public static java.util.List y0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** take */
    public static String D0(String text, int count) {
        return StringsKt.take(text, count);
    }

    /** trim */
    public static CharSequence F0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains(ignoreCase) */
    public static boolean g0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** isBlank */
    public static boolean p0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
