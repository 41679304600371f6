/* Stand-in: kotlin.ranges.RangesKt.coerceAtLeast under an invented name. */
package store;

import kotlin.ranges.RangesKt;

public final class StoreReader {
    private StoreReader() {
    }

    public static long atLeast(long value, long minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }
}
