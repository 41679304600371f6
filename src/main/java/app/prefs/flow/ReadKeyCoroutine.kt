/*
 * Returns the key's value from the first snapshot, or default if the key is absent or nothing is
 * emitted.
 */
package app.prefs.flow

import androidx.datastore.preferences.core.Preferences
import com.google.firebase.datastorage.JavaDataStorage
import kotlinx.coroutines.flow.firstOrNull

suspend fun JavaDataStorage.readKey(key: Preferences.Key<Long>, default: Long?): Long? =
    store.data.firstOrNull()?.get(key) ?: default
