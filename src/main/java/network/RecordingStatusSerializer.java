/*
 * Converts RecordingStatus to and from kotlinx.serialization formats. recordings_wifi_only is a
 * required boolean at index 0, and call_foreground_service is an optional nullable Boolean at
 * index 1. Decoding loops over the elements present, notes each in a bitmask, and lets the
 * RecordingStatus constructor reject input that lacks the first one. Encoding always writes the
 * boolean, and writes the second element only when it is non-null or defaults are requested.
 */
package network;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Serializer for the settings DTO (network.RecordingStatus): recordings_wifi_only (required) and
 * call_foreground_service (optional, nullable).
 */
public final class RecordingStatusSerializer implements GeneratedSerializer {
    public static final RecordingStatusSerializer INSTANCE = new RecordingStatusSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor classDescriptor =
                new PluginGeneratedSerialDescriptor("io.lormevan.agent.data.network.SettingsDto", INSTANCE, 2);
        classDescriptor.addElement("recordings_wifi_only", false);
        // Passing true makes call_foreground_service optional, so its absence decodes to null
        // rather than false.
        classDescriptor.addElement("call_foreground_service", true);
        descriptor = classDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // false is only a starting value. If index 0 never arrives, bit 1 stays clear and the
        // constructor throws instead of using it.
        boolean recordingsWifiOnly = false;
        Boolean callForegroundService = null;
        int seen = 0;
        while (true) {
            // -1 ends the loop. Elements may come in any order, and a repeated one replaces the
            // earlier value.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            } else if (index == 0) {
                recordingsWifiOnly = composite.decodeBooleanElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                // An explicit null and an absent key both end as null, but only a present key sets
                // bit 2.
                callForegroundService = (Boolean) composite.decodeNullableSerializableElement(descriptor, 1,
                        BooleanSerializer.INSTANCE, callForegroundService);
                seen |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // For example, {"recordings_wifi_only":true} gives seen = 1, so callForegroundService is
        // null.
        return new RecordingStatus(seen, recordingsWifiOnly, callForegroundService);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RecordingStatus value = (RecordingStatus) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeBooleanElement(descriptor, 0, value.recordingsWifiOnly);
        // A null callForegroundService is dropped unless the format encodes defaults. True and
        // false are always written.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.callForegroundService != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, value.callForegroundService);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // A plain boolean for index 0 and a nullable boolean for index 1, in descriptor order.
        return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
