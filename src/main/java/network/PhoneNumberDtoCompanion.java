/*
 * Gives Kotlin callers PhoneNumberDto.serializer(), which returns the shared PhoneNumberSerializer
 * singleton.
 */
package network;

import kotlinx.serialization.KSerializer;

public final class PhoneNumberDtoCompanion {
    public final KSerializer serializer() {
        return PhoneNumberSerializer.INSTANCE;
    }
}
