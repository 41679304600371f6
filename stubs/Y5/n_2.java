/* Stand-in: kotlin.text.StringsKt under its minified name; each member hands on. */
package Y5;

import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {
    }

    /** take */
    public static String D0(String text, int count) {
        return StringsKt.take(text, count);
    }

    /** trim */
    public static CharSequence F0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** isBlank */
    public static boolean p0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
