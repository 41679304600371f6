/*
 * Upload preferences for recordings. The four-argument constructor fills chosen parameters with
 * defaults selected by bits in a mask.
 */
package app.agent;

import kotlin.jvm.internal.Intrinsics;

public final class UploadSettings {

    public final boolean recordingsWifiOnly;
    /**
     * Nullable, and set to null when bit 2 of the defaults mask is set.
     */
    public final Boolean callForegroundService;
    /**
     * Required, and derived from recordingsWifiOnly when bit 4 of the mask is set.
     */
    public final SaveRequest recordingsNetwork;
    public UploadSettings(boolean recordingsWifiOnly, Boolean callForegroundService, SaveRequest recordingsNetwork) {
        Intrinsics.checkNotNullParameter(recordingsNetwork, "recordingsNetwork");
        this.recordingsWifiOnly = recordingsWifiOnly;
        this.callForegroundService = callForegroundService;
        this.recordingsNetwork = recordingsNetwork;
    }

    /** Подставляет значения по умолчанию для параметров, отмеченных битами {@code defaultsMask}. */
    public UploadSettings(boolean recordingsWifiOnly, Boolean callForegroundService, SaveRequest recordingsNetwork, int defaultsMask) {
        // Bit 1 is never read, so recordingsWifiOnly is always kept as given. Bit 2 replaces
        // callForegroundService with null, and bit 4 picks WIFI when recordingsWifiOnly is true,
        // otherwise ANY. For example, mask 6 with arguments (true, false, ANY) gives (true, null,
        // WIFI).
        this(recordingsWifiOnly, (defaultsMask & 2) != 0 ? null : callForegroundService,
                (defaultsMask & 4) != 0 ? recordingsWifiOnly ? SaveRequest.WIFI : SaveRequest.ANY : recordingsNetwork);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadSettings that)) return false;
        if (this.recordingsWifiOnly != that.recordingsWifiOnly) return false;
        if (!Intrinsics.areEqual(this.callForegroundService, that.callForegroundService)) return false;
        // Compared by reference, like the enum comparisons elsewhere.
        if (this.recordingsNetwork != that.recordingsNetwork) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(recordingsWifiOnly) * 31;
        Boolean svc = this.callForegroundService;
        result = (result + (svc == null ? 0 : svc.hashCode())) * 31;
        return result + recordingsNetwork.hashCode();
    }

    @Override
    public String toString() {
        return "UploadSettings(recordingsWifiOnly=" + recordingsWifiOnly + ", callForegroundService=" + callForegroundService
                + ", recordingsNetwork=" + recordingsNetwork + ")";
    }
}
