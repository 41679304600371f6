/*
 * Writes one boolean to the push-token-sent key of a preferences snapshot, overwriting any earlier
 * value. false is stored as a value; the key is not removed.
 */
package app.settings;

import continuations.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class SaveBooleanFlagWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * Captured at construction and copied into every instance that create makes.
     */
    public final boolean sent;

    public SaveBooleanFlagWork(boolean bl, Continuation continuation2) {
        super(2, continuation2);
        this.sent = bl;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SaveBooleanFlagWork) this.create((Continuation) object2, (MutablePreferences) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation2, Object object) {
        SaveBooleanFlagWork work = new SaveBooleanFlagWork(this.sent, continuation2);
        work.prefs = object;
        return work;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume result is rethrown before the store is touched, so a failure leaves the
        // key unchanged.
        ResultKt.throwOnFailure(object);
        ((MutablePreferences) this.prefs).set(SettingsStore.PUSH_TOKEN_SENT_KEY, this.sent);
        return Unit.INSTANCE;
    }
}
