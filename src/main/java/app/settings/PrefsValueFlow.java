package app.settings;

import androidx.datastore.preferences.core.Preferences;
import app.signin.SignInStatus;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps each value of another flow by mode: from the stored preferences 4 gives the recordings
 * folder URI, 5 the discovered recordings path (both null when unset) and 6 whether the vendor
 * steps are confirmed; 10 maps the saved sign-in state to SIGNED_IN, or SIGNED_OUT when none is
 * saved.
 */
public final class PrefsValueFlow implements Flow {
    public final Flow upstream;
    public final int mode;

    public PrefsValueFlow(Flow upstream, int mode) {
        this.upstream = upstream;
        this.mode = mode;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return upstream.collect((value, next) -> collector.emit(valueOf(value), next), continuation);
    }

    private Object valueOf(Object value) {
        switch (mode) {
            case 4:
                return ((Preferences) value).get(RecordingPrefs.RECORDINGS_FOLDER_URI_KEY);
            case 5:
                return ((Preferences) value).get(RecordingPrefs.DISCOVERED_PATH_KEY);
            case 6:
                return Boolean.TRUE.equals(((Preferences) value).get(RecordingPrefs.VENDOR_STEPS_CONFIRMED_KEY));
            default:
                return value != null ? SignInStatus.SIGNED_IN : SignInStatus.SIGNED_OUT;
        }
    }
}
