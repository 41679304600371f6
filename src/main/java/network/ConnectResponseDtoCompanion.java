/*
 * Hands Kotlin callers ConnectResponseDtoSerializer's single instance as the class serializer.
 */
package network;

import kotlinx.serialization.KSerializer;

public final class ConnectResponseDtoCompanion {
    public final KSerializer serializer() {
        return ConnectResponseDtoSerializer.INSTANCE;
    }
}
