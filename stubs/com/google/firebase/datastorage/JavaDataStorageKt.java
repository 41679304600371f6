/* Stand-in: Firebase's datastorage getOrDefault (not served): a Preferences value, or the default. */
package com.google.firebase.datastorage;

import androidx.datastore.preferences.core.Preferences;

public final class JavaDataStorageKt {
    private JavaDataStorageKt() {
    }

    public static <T> T getOrDefault(Preferences preferences, Preferences.Key<T> key, T defaultValue) {
        T value = preferences.get(key);
        return value == null ? defaultValue : value;
    }
}
