/*
 * Holds the connect request body: the connection code, installation id, device description and an
 * optional push token, paired with ConnectRequestDtoSerializer. The four-argument constructor
 * builds it in code and rejects null for the first three fields. The constructor taking a bit mask
 * is the decode path, and it fails when any of the three required elements was not read. Equality,
 * hashing and text form cover all four fields, and pushToken may be null in each of them.
 */
package network;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** Body of POST /devices/connect. */
@Serializable
public final class ConnectRequestDto {
    public static final ConnectRequestDtoCompanion Companion = new ConnectRequestDtoCompanion();
    public final String connectionCode;
    public final String installationId;
    public final DeviceInfoDto device;
    /**
     * Null when the request carries no push token; the decode path also forces it to null when
     * push_token was not read.
     */
    public final String pushToken;

    /** Deserialization constructor; connection_code, installation_id and device are required (mask 7). */
    public ConnectRequestDto(int seen, String connectionCode, String installationId, DeviceInfoDto device, String pushToken) {
        // Bits 1, 2 and 4 stand for the three required elements. With seen 5 (code and device, no
        // installation_id), 5 & 7 = 5 differs from 7, so decoding stops with a missing-field
        // error.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ConnectRequestDtoSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this throw only ends the branch for
            // Java and the final fields need no value on this path.
            throw null;
        }
        this.connectionCode = connectionCode;
        this.installationId = installationId;
        this.device = device;
        // Bit 8 is push_token; when it was not read, the stored value is null whatever was passed
        // in.
        this.pushToken = (seen & 8) == 0 ? null : pushToken;
    }

    public ConnectRequestDto(String connectionCode, String installationId, DeviceInfoDto device, String pushToken) {
        Intrinsics.checkNotNullParameter(connectionCode, "connectionCode");
        Intrinsics.checkNotNullParameter(installationId, "installationId");
        Intrinsics.checkNotNullParameter(device, "device");
        this.connectionCode = connectionCode;
        this.installationId = installationId;
        this.device = device;
        this.pushToken = pushToken;
    }

    /** For Kotlin callers, which write ConnectRequestDto.serializer(). */
    public static KSerializer serializer() {
        return ConnectRequestDtoSerializer.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectRequestDto)) {
            return false;
        }
        ConnectRequestDto other = (ConnectRequestDto) obj;
        return Intrinsics.areEqual(this.connectionCode, other.connectionCode)
                && Intrinsics.areEqual(this.installationId, other.installationId)
                && Intrinsics.areEqual(this.device, other.device) && Intrinsics.areEqual(this.pushToken, other.pushToken);
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 per field in declaration order; a null pushToken adds 0.
        int hash = (this.connectionCode.hashCode() * 31 + this.installationId.hashCode()) * 31 + this.device.hashCode();
        return hash * 31 + (this.pushToken == null ? 0 : this.pushToken.hashCode());
    }

    @Override
    public final String toString() {
        return "ConnectRequestDto(connectionCode=" + this.connectionCode + ", installationId=" + this.installationId
                + ", device=" + this.device + ", pushToken=" + this.pushToken + ")";
    }
}
