package network;

import kotlinx.serialization.KSerializer;

/**
 * Gives callers the shared HealthCheckDtoSerializer instance through Companion.serializer().
 */
public final class HealthCheckDtoCompanion {
    public final KSerializer serializer() {
        return HealthCheckDtoSerializer.INSTANCE;
    }
}
