/*
 * Converts CallEventDto to and from a structured format described by the seven-element descriptor
 * built in the static block. deserialize reads elements in whatever order the decoder reports them
 * and records each seen index as a bit in a mask. It hands the mask to CallEventDto's checking
 * constructor, which rejects input missing any required element. c writes the elements back in
 * index order, and childSerializers lists one serializer per index. The element indices used in
 * all three methods must stay in step with the order of the addElement calls.
 */
package network;

import B6.l_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import p6.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CallEventDtoSerializer implements GeneratedSerializer {

    /**
     * Single shared instance. It is created in the static block before the descriptor, because the
     * descriptor is built with it.
     */
    public static final CallEventDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder structureOfId7 = decoder.beginStructure(descriptor);
        boolean flag = true;
        // Bitmask of decoded elements: index n sets bit 1 << n, so all seven elements give 127.
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        PhoneNumberDto phoneNumberDto = null;
        Integer num = null;
        String str4 = null;
        String str5 = null;
        while (flag) {
            // The decoder reports -1 once the structure has no more elements. A repeated element
            // overwrites the earlier value and leaves the mask unchanged.
            int decodeElementIndex = structureOfId7.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                case -1:
                    flag = false;
                    break;
                case 0:
                    str = structureOfId7.decodeStringElement(descriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    str2 = structureOfId7.decodeStringElement(descriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    str3 = structureOfId7.decodeStringElement(descriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    // The earlier value, if any, is passed to the decoder as the previous value
                    // for this element.
                    phoneNumberDto = (PhoneNumberDto) structureOfId7.decodeSerializableElement(descriptor, 3,
                            PhoneNumberSerializer.INSTANCE, phoneNumberDto);
                    i |= 8;
                    break;
                case 4:
                    // Elements 4 to 6 may hold an explicit null, which still sets their bit.
                    num = (Integer) structureOfId7.decodeNullableSerializableElement(descriptor, 4,
                            IntSerializer.INSTANCE, num);
                    i |= 16;
                    break;
                case 5:
                    str4 = (String) structureOfId7.decodeNullableSerializableElement(descriptor, 5,
                            StringSerializer.INSTANCE, str4);
                    i |= 32;
                    break;
                case 6:
                    str5 = (String) structureOfId7.decodeNullableSerializableElement(descriptor, 6,
                            StringSerializer.INSTANCE, str5);
                    i |= 64;
                    break;
                default:
                    // Any index other than -1 to 6 ends decoding with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        structureOfId7.endStructure(descriptor);
        // Required-field checks happen in the constructor, not here. For example, input with only
        // type and occurred_at yields mask 3 and fails there.
        return new CallEventDto(i, str, str2, str3, phoneNumberDto, num, str4, str5);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow element indices 0 to 6. Entries 4 to 6 pass through C.e_2.u; these are
        // the same three elements that are decoded as nullable above.
        StringSerializer stringSerializerStringSerializerBaseId = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializerStringSerializerBaseId,
                stringSerializerStringSerializerBaseId, stringSerializerStringSerializerBaseId,
                PhoneNumberSerializer.INSTANCE, C.e_2.u(IntSerializer.INSTANCE),
                C.e_2.u(stringSerializerStringSerializerBaseId),
                C.e_2.u(stringSerializerStringSerializerBaseId)
        };
    }

    @Override
    public final void c(l_2 encoder, Object obj) {
        CallEventDto callEventDto = (CallEventDto) obj;
        Intrinsics.checkNotNullParameter(callEventDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        l_2 encodeStructureOfId7 = encoder.g(serialDescriptor);
        // Elements are passed in index order: the three required strings, then number with
        // PhoneNumberSerializer, then simSlot and simOperator, which are passed even when null.
        encodeStructureOfId7.H(serialDescriptor, 0, callEventDto.type);
        encodeStructureOfId7.H(serialDescriptor, 1, callEventDto.occurredAt);
        encodeStructureOfId7.H(serialDescriptor, 2, callEventDto.direction);
        encodeStructureOfId7.D(serialDescriptor, 3,
                PhoneNumberSerializer.INSTANCE, callEventDto.number);
        encodeStructureOfId7.C(serialDescriptor, 4,
                IntSerializer.INSTANCE, callEventDto.simSlot);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        encodeStructureOfId7.C(serialDescriptor, 5, stringSerializer,
                callEventDto.simOperator);
        // call_id is optional: written only when defaults are encoded or it is set
        boolean z = encodeStructureOfId7.e0(serialDescriptor);
        String str = callEventDto.callId;
        if (z || str != null) {
            encodeStructureOfId7.C(serialDescriptor, 6,
                    stringSerializer, str);
        }
        encodeStructureOfId7.J(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        CallEventDtoSerializer callEventDtoSerializer = new CallEventDtoSerializer();
        INSTANCE = callEventDtoSerializer;
        PluginGeneratedSerialDescriptor serialClassDescImpl = new PluginGeneratedSerialDescriptor(
                "io.lormevan.agent.data.network.CallEventDto", callEventDtoSerializer, 7);
        // Wire names are snake_case and differ from the field names; for example, occurred_at
        // fills occurredAt. Only call_id is registered as optional (true), matching bit 64 in
        // CallEventDto.
        serialClassDescImpl.addElement("type", false);
        serialClassDescImpl.addElement("occurred_at", false);
        serialClassDescImpl.addElement("direction", false);
        serialClassDescImpl.addElement("number", false);
        serialClassDescImpl.addElement("sim_slot", false);
        serialClassDescImpl.addElement("sim_operator", false);
        serialClassDescImpl.addElement("call_id", true);
        descriptor = serialClassDescImpl;
    }
}
