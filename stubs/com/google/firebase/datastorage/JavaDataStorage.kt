/* Stand-in: Firebase's JavaDataStorage (not served): a Preferences DataStore and the flag that marks an edit under way. */
package com.google.firebase.datastorage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class JavaDataStorage(val store: DataStore<Preferences>) {
    val editing = ThreadLocal<Boolean>()
}
