package app.diagnostics;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes the given flag under autoDiagnosticsKey in the mutable store received as the first
 * argument.
 */
public final class StoreBooleanAction extends I5.i_2 implements P5.e_2 {
    public Object state;

    public final boolean value;

    public StoreBooleanAction(boolean z, G5.d_2 continuation) {
        super(2, continuation);
        this.value = z;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        MutablePreferences mutableStore = (MutablePreferences) obj;
        StoreBooleanAction storeBooleanAction = (StoreBooleanAction) m((G5.d_2) obj2, mutableStore);
        Object unit = C5.C_2.a;
        storeBooleanAction.p(unit);
        return unit;
    }

    @Override
    public final G5.d_2 m(G5.d_2 continuation, Object obj) {
        StoreBooleanAction storeBooleanAction = new StoreBooleanAction(this.value, continuation);
        // The store is kept in state so that p can write to it; each run works on its own copy of
        // this action.
        storeBooleanAction.state = obj;
        return storeBooleanAction;
    }

    @Override
    public final Object p(Object obj) {
        C5.a_2.e(obj);
        MutablePreferences mutableStore = (MutablePreferences) this.state;
        mutableStore.set(DiagnosticsStore.autoDiagnosticsKey, Boolean.valueOf(this.value));
        return C5.C_2.a;
    }
}
