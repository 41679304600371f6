/*
 * Sets or clears the discovered recordings path in a preferences snapshot; null means the key is
 * removed.
 */
package app.settings;

import continuations.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class SaveDiscoveredPathWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * May be null, which means forget the path rather than store a value.
     */
    public final String path;

    public SaveDiscoveredPathWork(String string, Continuation continuation2) {
        super(2, continuation2);
        this.path = string;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SaveDiscoveredPathWork) this.create((Continuation) object2, (MutablePreferences) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation2, Object object) {
        SaveDiscoveredPathWork work = new SaveDiscoveredPathWork(this.path, continuation2);
        work.prefs = object;
        return work;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume result is rethrown before the edit.
        ResultKt.throwOnFailure(object);
        MutablePreferences store = (MutablePreferences) this.prefs;
        String value = this.path;
        // For example, passing null after a path was stored removes the key, so readers see it as
        // absent. Any non-null string, an empty one included, is stored as it is.
        if (value == null) {
            store.remove(RecordingPrefs.DISCOVERED_PATH_KEY);
        } else {
            store.set(RecordingPrefs.DISCOVERED_PATH_KEY, value);
        }
        return Unit.INSTANCE;
    }
}
