/*
 * When run as a preferences edit, stores the long given at construction under
 * HeartBeatInfoStorage.timestampKey, replacing any earlier value, and returns null.
 */
package app.otp;

import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage;
import kotlin.jvm.functions.Function1;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SaveTimestamp implements Function1 {
    public final long timestamp;

    public SaveTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        MutablePreferences mutableStore = (MutablePreferences) obj;
        // Boxed to Long to match the key's value type.
        Long value = this.timestamp;
        mutableStore.set(HeartBeatInfoStorage.timestampKey, value);
        return null;
    }
}
