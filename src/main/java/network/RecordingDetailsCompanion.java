package network;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single RecordingDetailsSerializer for calls made through the Companion field.
 */
public final class RecordingDetailsCompanion {
    public final KSerializer serializer() {
        return RecordingDetailsSerializer.INSTANCE;
    }
}
