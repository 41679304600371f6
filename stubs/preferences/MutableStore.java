/* Stand-in: androidx.datastore.preferences.core.MutablePreferences (final, so wrapped where keyvalue.KeyValueStore hands it to an edit) under an invented name. */
package preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.Map;

public final class MutableStore {
    public final MutablePreferences prefs;

    public MutableStore(MutablePreferences prefs) {
        this.prefs = prefs;
    }

    public void put(Preferences.Key key, Object value) {
        prefs.set(key, value);
    }

    public Object remove(Preferences.Key key) {
        return prefs.remove(key);
    }

    public Object get(Preferences.Key key) {
        return prefs.get(key);
    }

    /** asMap. */
    public Map<Preferences.Key<?>, Object> entries() {
        return prefs.asMap();
    }

    /** MutablePreferences.set, the name the app/otp edits use. */
    public void set(Preferences.Key key, Object value) {
        prefs.set(key, value);
    }
}
