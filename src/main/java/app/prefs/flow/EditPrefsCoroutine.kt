/*
 * Runs a DataStore edit on JavaDataStorage and blocks nested edits through the editing flag. The
 * flag is checked, set before store.edit and cleared in finally, so even a throwing block leaves
 * it reset.
 */
package app.prefs.flow

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.firebase.datastorage.JavaDataStorage

suspend fun JavaDataStorage.editPrefs(block: (MutablePreferences) -> Unit): Preferences {
    // If the flag is already set, check throws IllegalStateException before any edit starts.
    check(editing.get() != true) {
        "Don't call JavaDataStorage.edit() from within an existing edit() callback.\n" +
                "This causes deadlocks, and is generally indicative of a code smell.\n" +
                "Instead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
    }
    editing.set(true)
    try {
        return store.edit { block(it) }
    } finally {
        editing.set(false)
    }
}
