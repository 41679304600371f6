/*
 * Sets the vendor-steps-confirmed flag, a key declared in RecordingPrefs, to true in a preferences
 * snapshot. Nothing here ever writes false.
 */
package app.settings;

import continuations.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class ConfirmVendorStepsWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;

    /**
     * arity is the lambda's parameter count; create always passes 2, matching the two arguments
     * invoke takes.
     */
    public ConfirmVendorStepsWork(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ConfirmVendorStepsWork) this.create((Continuation) object2, (MutablePreferences) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation2, Object object) {
        // A new instance per invocation ties prefs to one snapshot, so concurrent edits never
        // share the field.
        ConfirmVendorStepsWork work = new ConfirmVendorStepsWork(2, continuation2);
        work.prefs = object;
        return work;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume result is rethrown before the write, so the flag is left as it was.
        ResultKt.throwOnFailure(object);
        MutablePreferences store = (MutablePreferences) this.prefs;
        store.set(RecordingPrefs.VENDOR_STEPS_CONFIRMED_KEY, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
