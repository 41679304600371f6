/*
 * Keeps the demo's connection settings in two in-memory state flows: the work SIM, starting at
 * SIM_1, and the upload settings. The getters return these flows directly and the setters
 * overwrite their values. Nothing is written to storage, so the values last only as long as the
 * object.
 */
package app.calls;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;

import app.agent.SaveRequest;
import app.agent.SimSlot;
import app.agent.UploadSettings;
import app.recording.Connector;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The demo's connection settings: the work SIM and the recordings' network, kept in memory. */
public final class RetryDelay implements Connector {
    public final MutableStateFlow<SimSlot> workSim = StateFlowKt.MutableStateFlow(SimSlot.SIM_1);
    public final MutableStateFlow<UploadSettings> settings = StateFlowKt.MutableStateFlow(new UploadSettings(false, null, SaveRequest.ANY));

    @Override
    public Flow<SimSlot> getWorkSimPreference() {
        return workSim;
    }

    @Override
    public Flow<UploadSettings> getUploadSettings() {
        return settings;
    }

    @Override
    public Object setWorkSim(SimSlot slot, Continuation<? super Preferences> continuation) {
        workSim.setValue(slot);
        // Both setters return an empty Preferences object, since no data store is touched.
        return PreferencesFactory.createEmpty();
    }

    @Override
    public Object setRecordingsNetwork(SaveRequest network, Continuation<? super Preferences> continuation) {
        // Choosing WIFI turns the first flag on and any other network turns it off. The
        // foreground-service setting is carried over from the current value.
        settings.setValue(new UploadSettings(network == SaveRequest.WIFI, settings.getValue().callForegroundService, network));
        return PreferencesFactory.createEmpty();
    }
}
