/*
 * Exposes three values from one preferences DataStore as flows and declares the keys that the
 * recording edit lambdas write. Each flow wraps the store's data in PrefsValueFlow with its own
 * selector number and passes it through distinctUntilChanged. Collectors therefore receive an item
 * only when that value differs from the one before.
 */
package app.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class RecordingPrefs {
    public static final Preferences.Key<String> RECORDINGS_FOLDER_URI_KEY = PreferencesKeys.stringKey("recordings_folder_uri");
    public static final Preferences.Key<String> DISCOVERED_PATH_KEY = PreferencesKeys.stringKey("recordings_discovered_path");
    public static final Preferences.Key<Boolean> VENDOR_STEPS_CONFIRMED_KEY = PreferencesKeys.booleanKey("vendor_background_steps_confirmed");
    public final DataStore<Preferences> prefs;
    public final Flow<String> folderUriFlow;
    public final Flow discoveredPathFlow;
    public final Flow<Boolean> vendorStepsConfirmedFlow;

    static {
        // The key is created but not kept.
        PreferencesKeys.stringKey("debug_recording_schedule");
    }

    public RecordingPrefs(DataStore<Preferences> preferenceStore) {
        // A null store throws here, before any flow is built.
        Intrinsics.checkNotNullParameter(preferenceStore, "prefs");
        this.prefs = preferenceStore;
        Flow data = preferenceStore.getData();
        this.folderUriFlow = FlowKt.distinctUntilChanged(new PrefsValueFlow(data, 4));
        Flow data1 = preferenceStore.getData();
        this.discoveredPathFlow = FlowKt.distinctUntilChanged(new PrefsValueFlow(data1, 5));
        Flow data2 = preferenceStore.getData();
        this.vendorStepsConfirmedFlow = FlowKt.distinctUntilChanged(new PrefsValueFlow(data2, 6));
    }
}
