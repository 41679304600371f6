/*
 * Stores the given string under the last-reported-health key of a preferences snapshot, replacing
 * any earlier value.
 */
package app.settings;

import continuations.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class SaveDeviceNameWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * Copied unchanged into each instance that create builds, and written without further
     * processing.
     */
    public final String normalized;

    public SaveDeviceNameWork(String string, Continuation continuation2) {
        super(2, continuation2);
        this.normalized = string;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SaveDeviceNameWork) this.create((Continuation) object2, (MutablePreferences) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation2, Object object) {
        SaveDeviceNameWork work = new SaveDeviceNameWork(this.normalized, continuation2);
        work.prefs = object;
        return work;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume result is rethrown before the write, so the old value stays.
        ResultKt.throwOnFailure(object);
        MutablePreferences store = (MutablePreferences) this.prefs;
        // SaveDeviceInfoWork and ClearDeviceStateWork both remove this key, so the value lasts
        // only until the next registration or reset.
        store.set(SettingsStore.LAST_REPORTED_HEALTH_KEY, this.normalized);
        return Unit.INSTANCE;
    }
}
