package app.diagnostics;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * Records an instant under logSentKey in the mutable store received as the first argument.
 */
public final class StoreInstantAction extends I5.i_2 implements P5.e_2 {
    public Object state;

    public final java.time.Instant instant;

    public StoreInstantAction(java.time.Instant instant, G5.d_2 continuation) {
        super(2, continuation);
        this.instant = instant;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        MutablePreferences mutableStore = (MutablePreferences) obj;
        StoreInstantAction storeInstantAction = (StoreInstantAction) m((G5.d_2) obj2, mutableStore);
        Object unit = C5.C_2.a;
        storeInstantAction.p(unit);
        return unit;
    }

    @Override
    public final G5.d_2 m(G5.d_2 continuation, Object obj) {
        StoreInstantAction storeInstantAction = new StoreInstantAction(this.instant, continuation);
        storeInstantAction.state = obj;
        return storeInstantAction;
    }

    @Override
    public final Object p(Object obj) {
        C5.a_2.e(obj);
        MutablePreferences mutableStore = (MutablePreferences) this.state;
        Preferences.Key<Long> sentKey = DiagnosticsStore.logSentKey;
        // Stored as epoch milliseconds, so sub-millisecond precision is dropped. An Instant
        // outside the long millisecond range makes toEpochMilli throw ArithmeticException.
        mutableStore.set(sentKey,
                new Long(this.instant.toEpochMilli()));
        return C5.C_2.a;
    }
}
