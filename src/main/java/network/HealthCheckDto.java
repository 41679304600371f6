/*
 * Holds the outcome of one health check: a state string and an optional reason.
 * HealthCheckDtoSerializer uses the mask constructor, which requires both elements to have been
 * present. The other constructor sets the fields directly with no checks.
 */
package network;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class HealthCheckDto {
    public static final HealthCheckDtoCompanion Companion = new HealthCheckDtoCompanion();
    public final String reason;
    public final String state;

    public HealthCheckDto(int i, String str, String str2) {
        // Mask 3 means state (bit 1) and reason (bit 2) were both seen. Reason may arrive as an
        // explicit null and still count. Example: input with only state gives mask 1, so this
        // throws.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, HealthCheckDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.state = str;
        this.reason = str2;
    }

    public HealthCheckDto(String str, String str2) {
        this.state = str;
        this.reason = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HealthCheckDto)) {
            return false;
        }
        HealthCheckDto healthCheckDto = (HealthCheckDto) obj;
        return Intrinsics.areEqual(this.state, healthCheckDto.state)
                && Intrinsics.areEqual(this.reason, healthCheckDto.reason);
    }

    public final int hashCode() {
        int iHashCode = this.state.hashCode() * 31;
        String str = this.reason;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "HealthCheckDto(state=" + this.state + ", reason=" + this.reason + ")";
    }
}
