/* Stand-in: kotlin.comparisons (ComparisonsKt) under its minified name; N is the real reverse-order comparator. */
package F5;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class b_2 {
    public static final Comparator N = ComparisonsKt.reverseOrder();

    private b_2() {
    }
}
