/*
 * Groups four health check results under server, call access, recordings folder and background.
 * HealthChecksDtoSerializer uses the mask constructor, which insists on all four. The other
 * constructor sets them with no checks. equals, hashCode and toString cover the four results in
 * that same order.
 */
package network;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class HealthChecksDto {
    public static final HealthChecksDtoCompanion Companion = new HealthChecksDtoCompanion();
    public final HealthCheckDto background;
    public final HealthCheckDto callAccess;
    public final HealthCheckDto recordingsFolder;
    public final HealthCheckDto server;

    public HealthChecksDto(int i, HealthCheckDto healthCheckDto, HealthCheckDto healthCheckDto2,
            HealthCheckDto healthCheckDto3, HealthCheckDto healthCheckDto4) {
        // Each check sets one bit (1, 2, 4, 8), so all four give 15. Example: input without
        // background gives mask 7, and 7 & 15 = 7, so a missing-field error is thrown.
        if (15 != (i & 15)) {
            PluginExceptionsKt.throwMissingFieldException(i, 15, HealthChecksDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Wire order is server, call_access, recordings_folder, background, which matches the
        // argument order here.
        this.server = healthCheckDto;
        this.callAccess = healthCheckDto2;
        this.recordingsFolder = healthCheckDto3;
        this.background = healthCheckDto4;
    }

    public HealthChecksDto(HealthCheckDto healthCheckDto, HealthCheckDto healthCheckDto2, HealthCheckDto healthCheckDto3, HealthCheckDto healthCheckDto4) {
        this.server = healthCheckDto;
        this.callAccess = healthCheckDto2;
        this.recordingsFolder = healthCheckDto3;
        this.background = healthCheckDto4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HealthChecksDto)) {
            return false;
        }
        HealthChecksDto healthChecksDto = (HealthChecksDto) obj;
        return Intrinsics.areEqual(this.server, healthChecksDto.server)
                && Intrinsics.areEqual(this.callAccess, healthChecksDto.callAccess)
                && Intrinsics.areEqual(this.recordingsFolder, healthChecksDto.recordingsFolder)
                && Intrinsics.areEqual(this.background, healthChecksDto.background);
    }

    public final int hashCode() {
        // Computes ((server·31 + callAccess)·31 + recordingsFolder)·31 + background. There is no
        // null branch, so all four results must be set before hashing.
        return this.background.hashCode()
                + ((this.recordingsFolder.hashCode()
                        + ((this.callAccess.hashCode()
                                + (this.server.hashCode() * 31))
                                * 31))
                        * 31);
    }

    public final String toString() {
        return "HealthChecksDto(server=" + this.server + ", callAccess=" + this.callAccess
                + ", recordingsFolder=" + this.recordingsFolder + ", background=" + this.background
                + ")";
    }
}
