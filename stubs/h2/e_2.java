/* Stand-in: androidx.datastore.preferences.core.Preferences.Key (final, so wrapped) under its minified name. */
package h2;

import androidx.datastore.preferences.core.Preferences;

public final class e_2 {
    public final Preferences.Key key;

    public e_2(Preferences.Key key) {
        this.key = key;
    }
}
