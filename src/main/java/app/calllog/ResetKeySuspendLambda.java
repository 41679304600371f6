/*
 * Removes TrackerStore.key from a MutablePreferences object when run as a two-argument suspend
 * block: m makes a fresh copy that holds the preferences, and p does the removal.
 */
package app.calllog;

import C5.C_2;
import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Removes the stored tracker snapshot from the preferences.
 */
public final class ResetKeySuspendLambda extends I5.i_2 implements P5.e_2 {
    public Object value;

    public ResetKeySuspendLambda(int i, G5.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // The preferences arrive as the first argument and the continuation as the second, so they
        // are passed to m in swapped order.
        ResetKeySuspendLambda lambda = (ResetKeySuspendLambda) m((G5.d_2) obj2, (MutablePreferences) obj);
        lambda.p(C_2.a);
        return C_2.a;
    }

    @Override
    public final G5.d_2 m(G5.d_2 continuation, Object obj) {
        ResetKeySuspendLambda tracerStore = new ResetKeySuspendLambda(2, continuation);
        tracerStore.value = obj;
        return tracerStore;
    }

    @Override
    public final Object p(Object obj) {
        C5.a_2.e(obj);
        ((MutablePreferences) this.value).remove(TrackerStore.key);
        return C_2.a;
    }
}
