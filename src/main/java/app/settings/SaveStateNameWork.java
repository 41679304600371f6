/*
 * Stores the slot's name() under the work-SIM key of a preferences snapshot, replacing any earlier
 * choice.
 */
package app.settings;

import app.agent.SimSlot;
import continuations.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class SaveStateNameWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * Must not be null, because invokeSuspend calls name() on it.
     */
    public final SimSlot slot;

    public SaveStateNameWork(SimSlot simSlot, Continuation continuation2) {
        super(2, continuation2);
        this.slot = simSlot;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SaveStateNameWork) this.create((Continuation) object2, (MutablePreferences) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation2, Object object) {
        SaveStateNameWork work = new SaveStateNameWork(this.slot, continuation2);
        work.prefs = object;
        return work;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume result is rethrown before the write.
        ResultKt.throwOnFailure(object);
        MutablePreferences store = (MutablePreferences) this.prefs;
        // Neither ClearDeviceStateWork nor SaveDeviceInfoWork touches this key, so the choice
        // survives both a reset and a new registration.
        store.set(SettingsStore.WORK_SIM_KEY, this.slot.name());
        return Unit.INSTANCE;
    }
}
