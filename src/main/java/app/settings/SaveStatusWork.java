/*
 * Writes the recordingsWifiOnly value of the given UploadSettings to a preferences snapshot. It is
 * the same key that SaveDeviceInfoWork sets at registration.
 */
package app.settings;

import app.agent.UploadSettings;
import continuations.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class SaveStatusWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * Only recordingsWifiOnly is read from it. It must not be null.
     */
    public final UploadSettings status;

    public SaveStatusWork(UploadSettings uploadSettings, Continuation continuation2) {
        super(2, continuation2);
        this.status = uploadSettings;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SaveStatusWork) this.create((Continuation) object2, (MutablePreferences) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation2, Object object) {
        SaveStatusWork work = new SaveStatusWork(this.status, continuation2);
        work.prefs = object;
        return work;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume result is rethrown before the write, so the setting stays as it was.
        ResultKt.throwOnFailure(object);
        MutablePreferences store = (MutablePreferences) this.prefs;
        // Overwrites whatever value registration stored. ClearDeviceStateWork removes this key on
        // a reset.
        store.set(SettingsStore.RECORDINGS_WIFI_ONLY_KEY, this.status.recordingsWifiOnly);
        return Unit.INSTANCE;
    }
}
