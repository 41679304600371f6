/* Stand-in: kotlin.ranges.RangesKt under a minified name (k = coerceAtMost); hands on. */
package Q2;

import kotlin.ranges.RangesKt;

public final class f_2 {
    private f_2() {
    }

    public static float k(float value, float maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }
}
