/*
 * Hands Kotlin callers ErrorPayloadSerializer's single instance as the class serializer.
 */
package network;

import kotlinx.serialization.KSerializer;

public final class ErrorPayloadCompanion {
    public final KSerializer serializer() {
        return ErrorPayloadSerializer.INSTANCE;
    }
}
