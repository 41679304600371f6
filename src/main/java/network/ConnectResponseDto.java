/*
 * Holds the connect reply: the employee details, company, settings, device token, device id and
 * whether the push token was stored. ConnectResponseDtoSerializer decodes into the mask
 * constructor, which refuses the object unless all six elements were read. The plain constructor
 * rejects null for the five reference fields. Equality, hashing and text form cover all six
 * fields.
 */
package network;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** Reply to POST /devices/connect: who the phone belongs to, its settings and the device token. */
@Serializable
public final class ConnectResponseDto {
    public static final ConnectResponseDtoCompanion Companion = new ConnectResponseDtoCompanion();
    public final RecordingDetails employee;
    public final CompanyDto company;
    public final RecordingStatus settings;
    public final String deviceToken;
    public final String deviceId;
    /**
     * Has no default on decode: a reply without push_token_saved fails instead of reading as
     * false.
     */
    public final boolean pushTokenSaved;

    /** Deserialization constructor; all six elements are required (mask 63). */
    public ConnectResponseDto(int seen, RecordingDetails employee, CompanyDto company, RecordingStatus settings,
                              String deviceToken, String deviceId, boolean pushTokenSaved) {
        // The six required elements take bits 1 through 32. A reply lacking only push_token_saved
        // has seen 31, and since 31 & 63 is not 63, decoding throws.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, ConnectResponseDtoSerializer.INSTANCE.getDescriptor());
            // Never reached, because the call above throws; it spares the final fields from
            // needing values on this path.
            throw null;
        }
        this.employee = employee;
        this.company = company;
        this.settings = settings;
        this.deviceToken = deviceToken;
        this.deviceId = deviceId;
        this.pushTokenSaved = pushTokenSaved;
    }

    public ConnectResponseDto(RecordingDetails employee, CompanyDto company, RecordingStatus settings,
                              String deviceToken, String deviceId, boolean pushTokenSaved) {
        Intrinsics.checkNotNullParameter(employee, "employee");
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.employee = employee;
        this.company = company;
        this.settings = settings;
        this.deviceToken = deviceToken;
        this.deviceId = deviceId;
        this.pushTokenSaved = pushTokenSaved;
    }

    /** For Kotlin callers, which write ConnectResponseDto.serializer(). */
    public static KSerializer serializer() {
        return ConnectResponseDtoSerializer.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectResponseDto)) {
            return false;
        }
        ConnectResponseDto other = (ConnectResponseDto) obj;
        // pushTokenSaved is a primitive and is compared with ==, while the other five fields go
        // through the null-tolerant areEqual.
        return Intrinsics.areEqual(this.employee, other.employee) && Intrinsics.areEqual(this.company, other.company)
                && Intrinsics.areEqual(this.settings, other.settings)
                && Intrinsics.areEqual(this.deviceToken, other.deviceToken)
                && Intrinsics.areEqual(this.deviceId, other.deviceId) && this.pushTokenSaved == other.pushTokenSaved;
    }

    @Override
    public final int hashCode() {
        int hash = (this.employee.hashCode() * 31 + this.company.hashCode()) * 31 + this.settings.hashCode();
        hash = (hash * 31 + this.deviceToken.hashCode()) * 31 + this.deviceId.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the hash.
        return hash * 31 + Boolean.hashCode(this.pushTokenSaved);
    }

    @Override
    public final String toString() {
        return "ConnectResponseDto(employee=" + this.employee + ", company=" + this.company + ", settings="
                + this.settings + ", deviceToken=" + this.deviceToken + ", deviceId=" + this.deviceId
                + ", pushTokenSaved=" + this.pushTokenSaved + ")";
    }
}
