/*
 * Reads the installation id from a preferences snapshot, creating and storing a random UUID the
 * first time. The id goes back to the caller through the shared idRef, because the edit lambda
 * itself returns Unit.
 */
package app.settings;

import java.util.UUID;

import continuations.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class EnsureDeviceTokenWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * Shared with the caller, which reads element after the edit has run. create hands this same
     * reference to every copy.
     */
    public final Ref.ObjectRef idRef;

    public EnsureDeviceTokenWork(Ref.ObjectRef idRef, Continuation continuation2) {
        super(2, continuation2);
        this.idRef = idRef;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((EnsureDeviceTokenWork) this.create((Continuation) object2, (MutablePreferences) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation2, Object object) {
        EnsureDeviceTokenWork work = new EnsureDeviceTokenWork(this.idRef, continuation2);
        work.prefs = object;
        return work;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        MutablePreferences store = (MutablePreferences) this.prefs;
        Preferences.Key<String> key = SettingsStore.INSTALLATION_ID_KEY;
        String id = (String) store.get(key);
        // Only a missing id is replaced, so an existing id stays stable. On the first call a new
        // 36-character UUID string is stored; later calls return that same string.
        if (id == null) {
            id = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
            store.set(key, id);
        }
        // Set in both branches, so element is never null after a successful run.
        this.idRef.element = id;
        return Unit.INSTANCE;
    }
}
