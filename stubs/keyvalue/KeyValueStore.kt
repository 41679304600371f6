/* Stand-in: a Preferences DataStore under an invented name; it is the real DataStore, and edit hands the written edits the real MutablePreferences. */
package keyvalue

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

class KeyValueStore(val delegate: DataStore<Preferences>) : DataStore<Preferences> {
    override val data: Flow<Preferences> get() = delegate.data

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
        delegate.updateData(transform)

    /** PreferencesKt.edit with a written edit lambda (invoked as (MutablePreferences, Continuation)). */
    @Suppress("UNCHECKED_CAST")
    suspend fun edit(work: Any): Preferences = delegate.edit { prefs ->
        suspendCoroutineUninterceptedOrReturn<Any?> { c ->
            (work as Function2<Any?, Continuation<Any?>, Any?>).invoke(prefs, c)
        }
    }
}
