/* Stand-in: androidx.datastore.preferences.core.MutablePreferences (final, so wrapped where keyvalue.KeyValueStore hands it to an edit) under an invented name. */
package preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MutableStore {
    public final MutablePreferences prefs;

    public MutableStore(MutablePreferences prefs) {
        this.prefs = prefs;
    }

    public void put(StoreKey key, Object value) {
        prefs.set(key.key, value);
    }

    public Object remove(StoreKey key) {
        return prefs.remove(key.key);
    }

    public Object get(StoreKey key) {
        return prefs.get(key.key);
    }

    /** asMap, keyed by StoreKey. */
    public Map<StoreKey, Object> entries() {
        Map<StoreKey, Object> map = new LinkedHashMap<>();
        for (Map.Entry<Preferences.Key<?>, Object> entry : prefs.asMap().entrySet()) {
            map.put(new StoreKey(entry.getKey()), entry.getValue());
        }
        return map;
    }

    /** MutablePreferences.set, the name the app/otp edits use. */
    public void set(StoreKey key, Object value) {
        prefs.set(key.key, value);
    }
}
