/* Stand-in: androidx.datastore.preferences.core.PreferencesKt.edit under a minified name (y; the written edit lambdas get the MutablePreferences), merged with Compose's clip (q) and R8's relocated Preconditions.checkNotNullFromProvides (o). */
package D5

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.ui.draw.clip

object G_2 {
    /** edit with a written edit lambda (invoked as (MutablePreferences, Continuation)). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun y(store: DataStore<Preferences>, work: Any): Preferences = store.edit { prefs ->
        suspendCoroutineUninterceptedOrReturn<Any?> { c ->
            (work as Function2<Any?, Continuation<Any?>, Any?>).invoke(prefs, c)
        }
    }

    /** Dagger's check that a binding gave no null. */
    @JvmStatic
    fun o(value: Any?) {
        dagger.internal.Preconditions.checkNotNullFromProvides(value)
    }
    /** Modifier.clip(shape) */
    @JvmStatic
    fun q(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        modifier.clip(shape)
}
