/* Stand-in: androidx.datastore.preferences.core.MutablePreferences (final, so wrapped where the stores hand it to an edit) under its minified name (c = get, d = remove, e = set, f = the unchecked set). */
package h2;

import androidx.datastore.preferences.core.MutablePreferences;

public final class b_2 {
    public final MutablePreferences prefs;

    public b_2(MutablePreferences prefs) {
        this.prefs = prefs;
    }

    public Object c(e_2 key) {
        return prefs.get(key.key);
    }

    public Object d(e_2 key) {
        return prefs.remove(key.key);
    }

    public void e(e_2 key, Object value) {
        prefs.set(key.key, value);
    }

    public void f(e_2 key, Object value) {
        prefs.set(key.key, value);
    }
}
