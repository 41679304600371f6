package network;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * The settings part of a connect reply: upload recordings on Wi-Fi only, and whether the call
 * service runs in the foreground (null when the server leaves it to the app).
 */
@Serializable
public final class RecordingStatus {
    public static final RecordingStatusCompanion Companion = new RecordingStatusCompanion();
    public final boolean recordingsWifiOnly;
    public final Boolean callForegroundService;

    /** Deserialization constructor; recordings_wifi_only is required, a missing call_foreground_service is null. */
    public RecordingStatus(int seen, boolean recordingsWifiOnly, Boolean callForegroundService) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RecordingStatusSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.recordingsWifiOnly = recordingsWifiOnly;
        this.callForegroundService = (seen & 2) == 0 ? null : callForegroundService;
    }

    public RecordingStatus(boolean recordingsWifiOnly, Boolean callForegroundService) {
        this.recordingsWifiOnly = recordingsWifiOnly;
        this.callForegroundService = callForegroundService;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordingStatus)) {
            return false;
        }
        RecordingStatus other = (RecordingStatus) obj;
        return this.recordingsWifiOnly == other.recordingsWifiOnly
                && Intrinsics.areEqual(this.callForegroundService, other.callForegroundService);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.recordingsWifiOnly) * 31
                + (this.callForegroundService == null ? 0 : this.callForegroundService.hashCode());
    }

    @Override
    public final String toString() {
        return "RecordingStatus(recordingsWifiOnly=" + this.recordingsWifiOnly + ", callForegroundService="
                + this.callForegroundService + ")";
    }
}
