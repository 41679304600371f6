/* Stand-in: androidx.datastore.preferences.core.PreferencesKeys (stringPreferencesKey, booleanPreferencesKey, longPreferencesKey) under an invented name. */
package keys;

import androidx.datastore.preferences.core.PreferencesKeys;

import preferences.StoreKey;

public final class KeyFactory {
    private KeyFactory() {}

    public static StoreKey stringKey(String name) {
        return new StoreKey(PreferencesKeys.stringKey(name));
    }

    public static StoreKey booleanKey(String name) {
        return new StoreKey(PreferencesKeys.booleanKey(name));
    }

    public static StoreKey longKey(String name) {
        return new StoreKey(PreferencesKeys.longKey(name));
    }

    /** stringSetPreferencesKey. */
    public static StoreKey of(String name) {
        return new StoreKey(PreferencesKeys.stringSetKey(name));
    }
}
