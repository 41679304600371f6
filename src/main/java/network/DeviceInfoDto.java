/*
 * Describes the phone in a connect request: its manufacturer, model, Android release and SDK
 * level. The plain constructor rejects null for the three strings. DeviceInfoDtoSerializer decodes
 * into the mask constructor, which accepts the object only when all four elements were read.
 * Equality, hashing and text form cover all four fields.
 */
package network;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** The device part of a connect request: maker, model, Android release and SDK level. */
@Serializable
public final class DeviceInfoDto {
    public static final DeviceInfoDtoCompanion Companion = new DeviceInfoDtoCompanion();
    public final String manufacturer;
    public final String model;
    public final String osRelease;
    /**
     * No decoded object keeps a default 0 here, because a missing sdk_int fails the mask check.
     */
    public final int sdkInt;

    /** Deserialization constructor; all four elements are required (mask 15). */
    public DeviceInfoDto(int seen, String manufacturer, String model, String osRelease, int sdkInt) {
        // The elements take bits 1, 2, 4 and 8. Without os_release, seen is 11, and 11 & 15 = 11,
        // so decoding fails.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, DeviceInfoDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.manufacturer = manufacturer;
        this.model = model;
        this.osRelease = osRelease;
        this.sdkInt = sdkInt;
    }

    public DeviceInfoDto(String manufacturer, String model, String osRelease, int sdkInt) {
        Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(osRelease, "osRelease");
        this.manufacturer = manufacturer;
        this.model = model;
        this.osRelease = osRelease;
        this.sdkInt = sdkInt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceInfoDto)) {
            return false;
        }
        DeviceInfoDto other = (DeviceInfoDto) obj;
        // Calls equals on the strings directly, relying on them being non-null; the null checks or
        // the decode path ensure this.
        return this.manufacturer.equals(other.manufacturer) && this.model.equals(other.model)
                && this.osRelease.equals(other.osRelease) && this.sdkInt == other.sdkInt;
    }

    @Override
    public final int hashCode() {
        // A 31-based hash over the four fields in declaration order.
        return ((this.manufacturer.hashCode() * 31 + this.model.hashCode()) * 31 + this.osRelease.hashCode()) * 31
                + Integer.hashCode(this.sdkInt);
    }

    @Override
    public final String toString() {
        return "DeviceInfoDto(manufacturer=" + this.manufacturer + ", model=" + this.model + ", osRelease="
                + this.osRelease + ", sdkInt=" + this.sdkInt + ")";
    }
}
