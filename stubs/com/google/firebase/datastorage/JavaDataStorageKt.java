/* Stand-in: Firebase's datastorage getOrDefault (not served): a Preferences value, here from the preferences.MutableStore stand-in, or the default. */
package com.google.firebase.datastorage;

import androidx.datastore.preferences.core.Preferences;

import preferences.MutableStore;

public final class JavaDataStorageKt {
    private JavaDataStorageKt() {
    }

    public static Object getOrDefault(MutableStore store, Preferences.Key key, Object defaultValue) {
        Object value = store.get(key);
        return value == null ? defaultValue : value;
    }
}
