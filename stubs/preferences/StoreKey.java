/* Stand-in: androidx.datastore.preferences.core.Preferences.Key (final, so wrapped) under an invented name; name is the stored key name. */
package preferences;

import androidx.datastore.preferences.core.Preferences;

public final class StoreKey {
    public final Preferences.Key key;
    public final String name;

    public StoreKey(Preferences.Key key) {
        this.key = key;
        this.name = key.getName();
    }
}
