/*
 * Stores the result of the request's name() under the recordings-network key of a preferences
 * snapshot.
 */
package app.settings;

import app.agent.SaveRequest;
import continuations.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class SaveProviderNameWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * Must not be null, because invokeSuspend calls name() on it.
     */
    public final SaveRequest provider;

    public SaveProviderNameWork(SaveRequest saveRequest, Continuation continuation2) {
        super(2, continuation2);
        this.provider = saveRequest;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SaveProviderNameWork) this.create((Continuation) object2, (MutablePreferences) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation2, Object object) {
        SaveProviderNameWork work = new SaveProviderNameWork(this.provider, continuation2);
        work.prefs = object;
        return work;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume result is rethrown before the write.
        ResultKt.throwOnFailure(object);
        MutablePreferences store = (MutablePreferences) this.prefs;
        // SaveDeviceInfoWork removes this key at registration and ClearDeviceStateWork removes it
        // on a reset, so the choice lasts only between those events.
        store.set(SettingsStore.RECORDINGS_NETWORK_KEY, this.provider.name());
        return Unit.INSTANCE;
    }
}
