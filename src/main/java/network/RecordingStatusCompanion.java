package network;

import kotlinx.serialization.KSerializer;

/**
 * Hands Kotlin callers the RecordingStatusSerializer singleton through
 * RecordingStatus.serializer().
 */
public final class RecordingStatusCompanion {
    public final KSerializer serializer() {
        return RecordingStatusSerializer.INSTANCE;
    }
}
