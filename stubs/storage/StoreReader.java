/* Stand-in: kotlin.ranges.RangesKt.until under an invented name, giving the in-tree IntRange. */
package storage;

import app.ranges.IntRange;

public final class StoreReader {
    private StoreReader() {
    }

    public static IntRange until(int start, int end) {
        return end <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(start, end - 1, 1);
    }
}
