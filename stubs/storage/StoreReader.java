/* Stand-in: two outside functions under one invented name: kotlin.ranges.RangesKt.until (giving the in-tree IntRange) and Firebase's datastorage getOrDefault (a Preferences value or the default). */
package storage;

import app.ranges.IntRange;
import preferences.MutableStore;
import preferences.StoreKey;

public final class StoreReader {
    private StoreReader() {
    }

    public static IntRange until(int start, int end) {
        return end <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(start, end - 1, 1);
    }

    public static Object read(MutableStore store, StoreKey key, Object defaultValue) {
        Object value = store.get(key);
        return value == null ? defaultValue : value;
    }
}
