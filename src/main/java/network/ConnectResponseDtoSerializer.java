/*
 * Turns ConnectResponseDto to and from a kotlinx.serialization format by element index. The static
 * descriptor fixes six required elements in order, and deserialize, serialize and childSerializers
 * all rely on that order, from 0 for employee through 5 for push_token_saved. Decoding records
 * each element it reads as a bit and leaves the required-field check to ConnectResponseDto's mask
 * constructor. Nested objects go through the RecordingDetails, CompanyDto and RecordingStatus
 * serializers.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ConnectResponseDto: employee, company, settings, device_token, device_id and
 * push_token_saved, all required.
 */
public final class ConnectResponseDtoSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so that the descriptor receives a non-null owner; moved
     * below the block, it would still be null there.
     */
    public static final ConnectResponseDtoSerializer INSTANCE = new ConnectResponseDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The last argument is the element count. The false on every addElement below marks that
        // element required, which is why serialize writes all six unconditionally.
        PluginGeneratedSerialDescriptor classDescriptor =
                new PluginGeneratedSerialDescriptor("io.lormevan.agent.data.network.ConnectResponseDto", INSTANCE, 6);
        classDescriptor.addElement("employee", false);
        classDescriptor.addElement("company", false);
        classDescriptor.addElement("settings", false);
        classDescriptor.addElement("device_token", false);
        classDescriptor.addElement("device_id", false);
        classDescriptor.addElement("push_token_saved", false);
        descriptor = classDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        RecordingDetails employee = null;
        CompanyDto company = null;
        RecordingStatus settings = null;
        String deviceToken = null;
        String deviceId = null;
        boolean pushTokenSaved = false;
        // Holds one bit per element index and goes to the constructor, which throws when any of
        // the six bits is missing.
        int seen = 0;
        while (true) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure signal.
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0:
                    // The earlier value, null the first time, is passed back as the previous value
                    // when a key repeats.
                    employee = (RecordingDetails) composite.decodeSerializableElement(descriptor, 0,
                            RecordingDetailsSerializer.INSTANCE, employee);
                    break;
                case 1:
                    company = (CompanyDto) composite.decodeSerializableElement(descriptor, 1,
                            CompanyDtoSerializer.INSTANCE, company);
                    break;
                case 2:
                    settings = (RecordingStatus) composite.decodeSerializableElement(descriptor, 2,
                            RecordingStatusSerializer.INSTANCE, settings);
                    break;
                case 3:
                    deviceToken = composite.decodeStringElement(descriptor, 3);
                    break;
                case 4:
                    deviceId = composite.decodeStringElement(descriptor, 4);
                    break;
                case 5:
                    pushTokenSaved = composite.decodeBooleanElement(descriptor, 5);
                    break;
                default:
                    // An index outside 0 to 5 means the decoder reported an element this
                    // descriptor lacks.
                    throw new UnknownFieldException(index);
            }
            // Index 3 (device_token) sets bit 8. A repeated key sets the same bit again, which
            // changes nothing.
            seen |= 1 << index;
        }
        // The structure is closed before the mask check in the constructor, which may then throw.
        composite.endStructure(descriptor);
        return new ConnectResponseDto(seen, employee, company, settings, deviceToken, deviceId, pushTokenSaved);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConnectResponseDto value = (ConnectResponseDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Elements are written in index order with no default check, since none of them is
        // optional.
        composite.encodeSerializableElement(descriptor, 0, RecordingDetailsSerializer.INSTANCE, value.employee);
        composite.encodeSerializableElement(descriptor, 1, CompanyDtoSerializer.INSTANCE, value.company);
        composite.encodeSerializableElement(descriptor, 2, RecordingStatusSerializer.INSTANCE, value.settings);
        composite.encodeStringElement(descriptor, 3, value.deviceToken);
        composite.encodeStringElement(descriptor, 4, value.deviceId);
        composite.encodeBooleanElement(descriptor, 5, value.pushTokenSaved);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The descriptor takes each element's type from this array, so the order must match the
        // addElement calls.
        return new KSerializer[]{RecordingDetailsSerializer.INSTANCE, CompanyDtoSerializer.INSTANCE,
                RecordingStatusSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE,
                BooleanSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
