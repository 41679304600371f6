/*
 * Converts HealthCheckDto to and from a two-element structure: state as a plain string at index 0
 * and reason as a nullable string at index 1. deserialize gathers both elements in any order into
 * a mask, and HealthCheckDto's constructor throws unless both appeared. c passes both elements on
 * every call. The static block registers both elements as required.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class HealthCheckDtoSerializer implements GeneratedSerializer {

    public static final HealthCheckDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder structureOfId2 = decoder.beginStructure(descriptor);
        boolean flag = true;
        // Local names run opposite to the indices: str2 holds state (index 0) and str holds reason
        // (index 1), which is why the constructor gets str2 first.
        String str = null;
        String str2 = null;
        int i = 0;
        while (flag) {
            int decodeElementIndex = structureOfId2.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                flag = false;
            } else if (decodeElementIndex == 0) {
                str2 = structureOfId2.decodeStringElement(descriptor, 0);
                i |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // Reason is decoded as nullable, so an explicit null sets bit 2 just as a text
                // value does.
                str = (String) structureOfId2
                        .decodeNullableSerializableElement(descriptor, 1,
                                StringSerializer.INSTANCE, str);
                i |= 2;
            }
        }
        structureOfId2.endStructure(descriptor);
        return new HealthCheckDto(i, str2, str);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializerStringSerializerBaseId = StringSerializer.INSTANCE;
        // Index 0 uses StringSerializer as is. Index 1 passes it through C.e_2.u, matching the
        // nullable decoding of reason.
        return new KSerializer[]{stringSerializerStringSerializerBaseId,
                C.e_2.u(stringSerializerStringSerializerBaseId)};
    }

    @Override
    public final void c(l_2 encoder, Object obj) {
        HealthCheckDto healthCheckDto = (HealthCheckDto) obj;
        Intrinsics.checkNotNullParameter(healthCheckDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        l_2 encodeStructureOfId2 = encoder.g(serialDescriptor);
        encodeStructureOfId2.H(serialDescriptor, 0, healthCheckDto.state);
        // Reason is passed on every call, null or not. No optional check applies here because the
        // descriptor marks the element as required.
        encodeStructureOfId2.C(serialDescriptor, 1,
                StringSerializer.INSTANCE, healthCheckDto.reason);
        encodeStructureOfId2.J(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        HealthCheckDtoSerializer healthCheckDtoSerializer = new HealthCheckDtoSerializer();
        INSTANCE = healthCheckDtoSerializer;
        PluginGeneratedSerialDescriptor serialClassDescImpl = new PluginGeneratedSerialDescriptor(
                "io.lormevan.agent.data.network.HealthCheckDto", healthCheckDtoSerializer, 2);
        serialClassDescImpl.addElement("state", false);
        serialClassDescImpl.addElement("reason", false);
        descriptor = serialClassDescImpl;
    }
}
