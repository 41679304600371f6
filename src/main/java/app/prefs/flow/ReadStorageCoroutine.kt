/*
 * Returns every entry of the first snapshot as a map, or an empty map if nothing is emitted.
 */
package app.prefs.flow

import androidx.datastore.preferences.core.Preferences
import com.google.firebase.datastorage.JavaDataStorage
import kotlinx.coroutines.flow.firstOrNull

suspend fun JavaDataStorage.readStorage(): Map<Preferences.Key<*>, Any> =
    store.data.firstOrNull()?.asMap() ?: emptyMap()
