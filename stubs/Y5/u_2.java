/* Stand-in: kotlin.text.StringsKt (its JVM part) under its minified name; each member hands on. */
package Y5;

import kotlin.text.StringsKt;

public final class u_2 {
    private u_2() {
    }

    /** equals(ignoreCase) */
    public static boolean W(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** startsWith(ignoreCase) */
    public static boolean d0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
