/*
 * Returns the PushTestRequestDtoSerializer singleton to callers that go through the Companion
 * field.
 */
package network;

import kotlinx.serialization.KSerializer;

public final class PushTestRequestDtoCompanion {
    public final KSerializer serializer() {
        return PushTestRequestDtoSerializer.INSTANCE;
    }
}
