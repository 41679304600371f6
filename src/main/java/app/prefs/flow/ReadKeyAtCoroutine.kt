/*
 * Writes default under the key, or removes the key when default is null. It returns the
 * preferences after the edit.
 */
package app.prefs.flow

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.firebase.datastorage.JavaDataStorage

suspend fun JavaDataStorage.readKeyAt(key: Preferences.Key<Long>, default: Long?): Preferences =
    store.edit { preferences ->
        if (default != null) {
            preferences[key] = default
        } else {
            preferences.remove(key)
        }
    }
