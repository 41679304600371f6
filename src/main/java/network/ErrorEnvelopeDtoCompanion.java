package network;

import kotlinx.serialization.KSerializer;

/**
 * Gives callers the shared ErrorEnvelopeDtoSerializer instance through Companion.serializer().
 */
public final class ErrorEnvelopeDtoCompanion {
    public final KSerializer serializer() {
        return ErrorEnvelopeDtoSerializer.INSTANCE;
    }
}
