/*
 * Sets or clears the recordings folder URI in a preferences snapshot; null means the key is
 * removed.
 */
package app.settings;

import continuations.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class SaveRecordingsFolderWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * May be null, which means forget the folder rather than store a value.
     */
    public final String folderUri;

    public SaveRecordingsFolderWork(String string, Continuation continuation2) {
        super(2, continuation2);
        this.folderUri = string;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SaveRecordingsFolderWork) this.create((Continuation) object2, (MutablePreferences) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation2, Object object) {
        SaveRecordingsFolderWork work = new SaveRecordingsFolderWork(this.folderUri, continuation2);
        work.prefs = object;
        return work;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume result is rethrown before the edit.
        ResultKt.throwOnFailure(object);
        MutablePreferences store = (MutablePreferences) this.prefs;
        String value = this.folderUri;
        // Null removes the key, and any other string, an empty one included, is stored as it is.
        // ClearDeviceStateWork does not remove this key, so the folder survives a reset.
        if (value == null) {
            store.remove(RecordingPrefs.RECORDINGS_FOLDER_URI_KEY);
        } else {
            store.set(RecordingPrefs.RECORDINGS_FOLDER_URI_KEY, value);
        }
        return Unit.INSTANCE;
    }
}
