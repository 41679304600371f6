package app.prefs.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.firstOrNull

/**
 * Falls back to default when the key is absent or the flow emits nothing.
 */
suspend fun PrefsStorage.readKey(key: Preferences.Key<Long>, default: Long?): Long? =
    store.data.firstOrNull()?.get(key) ?: default
