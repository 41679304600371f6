/*
 * Writes an Instant to the last-scheduled-report-at key of a preferences snapshot as epoch
 * milliseconds.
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

public final class SaveLastSeenInstantWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * Must not be null, because invokeSuspend calls toEpochMilli on it.
     */
    public final Instant at;

    public SaveLastSeenInstantWork(Instant instant, Continuation continuation2) {
        super(2, continuation2);
        this.at = instant;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SaveLastSeenInstantWork) this.create((Continuation) object2, (MutablePreferences) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation2, Object object) {
        SaveLastSeenInstantWork work = new SaveLastSeenInstantWork(this.at, continuation2);
        work.prefs = object;
        return work;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        MutablePreferences store = (MutablePreferences) this.prefs;
        // This key is not in ClearDeviceStateWork's list, so the value survives a reset.
        Preferences.Key<Long> lastScheduledReportAtKey = SettingsStore.LAST_SCHEDULED_REPORT_AT_KEY;
        // Precision below a millisecond is dropped. For example, 2.25 seconds after the epoch is
        // stored as 2250. An instant outside the millisecond range of a long makes toEpochMilli
        // throw ArithmeticException.
        long epochMillis = this.at.toEpochMilli();
        store.set(lastScheduledReportAtKey, Long.valueOf(epochMillis));
        return Unit.INSTANCE;
    }
}
