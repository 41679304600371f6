/*
 * Writes an Instant to the last-exchange-at key of a preferences snapshot as epoch milliseconds.
 */
package app.settings;

import java.time.Instant;

import continuations.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class SaveInstantWorkI extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * Must not be null, because invokeSuspend calls toEpochMilli on it.
     */
    public final Instant at;

    public SaveInstantWorkI(Instant instant, Continuation continuation2) {
        super(2, continuation2);
        this.at = instant;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SaveInstantWorkI) this.create((Continuation) object2, (MutablePreferences) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation2, Object object) {
        SaveInstantWorkI work = new SaveInstantWorkI(this.at, continuation2);
        work.prefs = object;
        return work;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        MutablePreferences store = (MutablePreferences) this.prefs;
        // ClearDeviceStateWork removes this key on a reset.
        Preferences.Key<Long> lastExchangeAtKey = SettingsStore.LAST_EXCHANGE_AT_KEY;
        // Precision below a millisecond is dropped. For example, an instant 1.5 seconds after the
        // epoch is stored as 1500. An instant outside the millisecond range of a long makes
        // toEpochMilli throw ArithmeticException.
        long epochMillis = this.at.toEpochMilli();
        store.set(lastExchangeAtKey, Long.valueOf(epochMillis));
        return Unit.INSTANCE;
    }
}
