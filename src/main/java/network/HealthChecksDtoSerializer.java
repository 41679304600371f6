/*
 * Converts HealthChecksDto to and from a four-element structure whose values are each a
 * HealthCheckDto handled by HealthCheckDtoSerializer. deserialize accepts the elements in any
 * order and tracks which appeared in a mask, leaving the all-present check to HealthChecksDto's
 * constructor. c passes the four results in index order, and childSerializers lists the same
 * serializer four times. Index meanings come from the addElement order in the static block, which
 * both the decode chain and the encode calls must follow.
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

public final class HealthChecksDtoSerializer implements GeneratedSerializer {

    public static final HealthChecksDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder structureOfId4 = decoder.beginStructure(descriptor);
        HealthCheckDto healthCheckDto = null;
        HealthCheckDto healthCheckDto2 = null;
        HealthCheckDto healthCheckDto3 = null;
        HealthCheckDto healthCheckDto4 = null;
        boolean flag = true;
        // Each decoded element sets bit 1 << index; the mask reaches 15 once all four are seen.
        int i = 0;
        while (flag) {
            int decodeElementIndex = structureOfId4.decodeElementIndex(descriptor);
            // -1 ends the loop. Indices 0, 1, 2 and 3 map to server, call_access,
            // recordings_folder and background in turn.
            if (decodeElementIndex == -1) {
                flag = false;
            } else if (decodeElementIndex == 0) {
                // Each nested check is decoded as a full HealthCheckDto. A nested object lacking
                // state or reason therefore fails inside that decode, before this mask is used.
                healthCheckDto = (HealthCheckDto) structureOfId4.decodeSerializableElement(descriptor, 0,
                        HealthCheckDtoSerializer.INSTANCE, healthCheckDto);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                healthCheckDto2 = (HealthCheckDto) structureOfId4.decodeSerializableElement(descriptor, 1,
                        HealthCheckDtoSerializer.INSTANCE, healthCheckDto2);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                healthCheckDto3 = (HealthCheckDto) structureOfId4.decodeSerializableElement(descriptor, 2,
                        HealthCheckDtoSerializer.INSTANCE, healthCheckDto3);
                i |= 4;
            } else if (decodeElementIndex != 3) {
                // Any index other than -1 to 3 ends decoding with UnknownFieldException.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                healthCheckDto4 = (HealthCheckDto) structureOfId4.decodeSerializableElement(descriptor, 3,
                        HealthCheckDtoSerializer.INSTANCE, healthCheckDto4);
                i |= 8;
            }
        }
        structureOfId4.endStructure(descriptor);
        // Arguments go in index order. HealthChecksDto's constructor throws when the mask is not
        // 15.
        return new HealthChecksDto(i, healthCheckDto, healthCheckDto2, healthCheckDto3, healthCheckDto4);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Four identical entries, one per element index.
        return new KSerializer[]{HealthCheckDtoSerializer.INSTANCE,
                HealthCheckDtoSerializer.INSTANCE, HealthCheckDtoSerializer.INSTANCE,
                HealthCheckDtoSerializer.INSTANCE};
    }

    @Override
    public final void c(l_2 encoder, Object obj) {
        HealthChecksDto healthChecksDto = (HealthChecksDto) obj;
        Intrinsics.checkNotNullParameter(healthChecksDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        l_2 encodeStructureOfId4 = encoder.g(serialDescriptor);
        // One serializer instance handles all four elements, which are passed in index order 0 to
        // 3.
        HealthCheckDtoSerializer healthCheckDtoSerializer = HealthCheckDtoSerializer.INSTANCE;
        encodeStructureOfId4.D(serialDescriptor, 0, healthCheckDtoSerializer,
                healthChecksDto.server);
        encodeStructureOfId4.D(serialDescriptor, 1, healthCheckDtoSerializer,
                healthChecksDto.callAccess);
        encodeStructureOfId4.D(serialDescriptor, 2, healthCheckDtoSerializer,
                healthChecksDto.recordingsFolder);
        encodeStructureOfId4.D(serialDescriptor, 3, healthCheckDtoSerializer,
                healthChecksDto.background);
        encodeStructureOfId4.J(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // INSTANCE is assigned before the descriptor, which is built with this serializer. All
        // four elements are registered as required.
        HealthChecksDtoSerializer healthChecksDtoSerializer = new HealthChecksDtoSerializer();
        INSTANCE = healthChecksDtoSerializer;
        PluginGeneratedSerialDescriptor serialClassDescImpl = new PluginGeneratedSerialDescriptor(
                "io.lormevan.agent.data.network.HealthChecksDto", healthChecksDtoSerializer, 4);
        serialClassDescImpl.addElement("server", false);
        serialClassDescImpl.addElement("call_access", false);
        serialClassDescImpl.addElement("recordings_folder", false);
        serialClassDescImpl.addElement("background", false);
        descriptor = serialClassDescImpl;
    }
}
