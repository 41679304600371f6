package client;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;

import kotlin.collections.CollectionsKt;
import kotlin.properties.ReadOnlyProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * The app's three Preferences DataStores, one file each: settings (slot 0), the call tracker
 * (slot 1) and the click ledger (slot 2). Each is handed out as the DataStore itself.
 */
public final class ClientFactories {
    public static final KProperty[] properties = {
            new PropertyReference1Impl(ClientFactories.class, "settingsStore", "getSettingsStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new PropertyReference1Impl(ClientFactories.class, "trackerStore", "getTrackerStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
            new PropertyReference1Impl(ClientFactories.class, "clickLedgerStore", "getClickLedgerStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1),
    };
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> settingsStore = dataStore("settings");
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> trackerStore = dataStore("call_tracker");
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> clickLedgerStore = dataStore("click_ledger");

    private ClientFactories() {
    }

    private static ReadOnlyProperty<Context, DataStore<Preferences>> dataStore(String name) {
        // preferencesDataStore(name) with its defaults; the delegate keeps one DataStore per file
        // for the whole process.
        return PreferenceDataStoreDelegateKt.preferencesDataStore(name, null,
                context -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }
}
