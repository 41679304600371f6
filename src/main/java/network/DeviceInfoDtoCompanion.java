/*
 * Hands Kotlin callers DeviceInfoDtoSerializer's single instance as the class serializer.
 */
package network;

import kotlinx.serialization.KSerializer;

public final class DeviceInfoDtoCompanion {
    public final KSerializer serializer() {
        return DeviceInfoDtoSerializer.INSTANCE;
    }
}
