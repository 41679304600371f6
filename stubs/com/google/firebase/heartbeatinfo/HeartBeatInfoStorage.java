/* Stand-in: Firebase's HeartBeatInfoStorage (not served): the keys and the store helpers its DataStore edits call. */
package com.google.firebase.heartbeatinfo;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class HeartBeatInfoStorage {
    /** The id recorded last. */
    public static final Preferences.Key<String> lastIdKey = PreferencesKeys.stringKey("last-used-date");
    /** How many ids the sets hold together. */
    public static final Preferences.Key<Long> countKey = PreferencesKeys.longKey("fire-count");
    /** The time of the last global record. */
    public static final Preferences.Key<Long> timestampKey = PreferencesKeys.longKey("fire-global");

    private HeartBeatInfoStorage() {
    }

    /** The key of the set that holds id, or null. */
    public static Preferences.Key keyOf(MutablePreferences store, String id) {
        for (Map.Entry<Preferences.Key<?>, Object> entry : store.asMap().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(id)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Takes id out of its set; a set left empty goes with its key. */
    public static void remove(MutablePreferences store, String id) {
        Preferences.Key key = keyOf(store, id);
        if (key == null) {
            return;
        }
        Set<String> ids = new HashSet<>((Set<String>) store.get(key));
        ids.remove(id);
        if (ids.isEmpty()) {
            store.remove(key);
        } else {
            store.set(key, ids);
        }
    }
}
