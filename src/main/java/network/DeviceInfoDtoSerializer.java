/*
 * Converts DeviceInfoDto to and from a kotlinx.serialization format using four required elements
 * at fixed indexes: manufacturer, model, os_release and sdk_int. Decoding reads elements in
 * whatever order the format gives, sets one bit per element read and lets DeviceInfoDto's mask
 * constructor reject an incomplete object. Encoding always writes all four in index order.
 */
package network;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer for DeviceInfoDto: manufacturer, model, os_release and sdk_int, all required. */
public final class DeviceInfoDtoSerializer implements GeneratedSerializer, l6.a_2 {
    /**
     * Must come before the static block, which passes it to the descriptor.
     */
    public static final DeviceInfoDtoSerializer INSTANCE = new DeviceInfoDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor classDescriptor =
                new PluginGeneratedSerialDescriptor("io.lormevan.agent.data.network.DeviceInfoDto", INSTANCE, 4);
        classDescriptor.addElement("manufacturer", false);
        classDescriptor.addElement("model", false);
        classDescriptor.addElement("os_release", false);
        classDescriptor.addElement("sdk_int", false);
        descriptor = classDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String manufacturer = null;
        String model = null;
        String osRelease = null;
        // A placeholder until sdk_int is read; if it never is, the mask check rejects the object.
        int sdkInt = 0;
        int seen = 0;
        while (true) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            } else if (index == 0) {
                manufacturer = composite.decodeStringElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                model = composite.decodeStringElement(descriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                osRelease = composite.decodeStringElement(descriptor, 2);
                seen |= 4;
            } else if (index == 3) {
                sdkInt = composite.decodeIntElement(descriptor, 3);
                seen |= 8;
            } else {
                // Any index past 3 is not part of this descriptor.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        return new DeviceInfoDto(seen, manufacturer, model, osRelease, sdkInt);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DeviceInfoDto value = (DeviceInfoDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, value.manufacturer);
        composite.encodeStringElement(descriptor, 1, value.model);
        composite.encodeStringElement(descriptor, 2, value.osRelease);
        // No default skipping: every element is required, so all four are always written.
        composite.encodeIntElement(descriptor, 3, value.sdkInt);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer string = StringSerializer.INSTANCE;
        // The order matches the element indexes, and the descriptor reads element types from this
        // array.
        return new KSerializer[]{string, string, string, IntSerializer.INSTANCE};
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
