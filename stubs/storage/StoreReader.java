/* Stand-in: Firebase's datastorage getOrDefault (a Preferences value or the default) under an invented name. */
package storage;

import preferences.MutableStore;
import preferences.StoreKey;

public final class StoreReader {
    private StoreReader() {
    }

    public static Object read(MutableStore store, StoreKey key, Object defaultValue) {
        Object value = store.get(key);
        return value == null ? defaultValue : value;
    }
}
