/* Stand-in: androidx.datastore.core.DataStore<Preferences> under an invented name; it is the real interface. */
package datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

public interface PreferenceStore extends DataStore<Preferences> {}
