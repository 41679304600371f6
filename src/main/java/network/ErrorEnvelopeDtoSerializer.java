/*
 * Converts ErrorEnvelopeDto to and from a one-element structure named error, with
 * ErrorPayloadSerializer handling the payload. deserialize loops until the decoder reports -1 and
 * remembers whether element 0 appeared. It passes that as mask 1 or 0 to ErrorEnvelopeDto, whose
 * constructor rejects mask 0. c passes the payload as element 0, and the static block builds the
 * descriptor with that single required element.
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

public final class ErrorEnvelopeDtoSerializer implements GeneratedSerializer {

    public static final ErrorEnvelopeDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder structureOfId3 = decoder.beginStructure(descriptor);
        ErrorPayload obj = null;
        boolean flag = true;
        // Set once element 0 has been decoded. It becomes the whole mask, so the mask is only ever
        // 0 or 1.
        boolean z = false;
        while (flag) {
            int decodeElementIndex = structureOfId3.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                flag = false;
            } else if (decodeElementIndex != 0) {
                // Any index other than -1 and 0 is rejected.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // A repeated error element decodes again, with the earlier payload passed as its
                // previous value.
                obj = (ErrorPayload) structureOfId3.decodeSerializableElement(descriptor, 0,
                        ErrorPayloadSerializer.INSTANCE, obj);
                z = true;
            }
        }
        structureOfId3.endStructure(descriptor);
        // Input without error, such as an empty object, reaches this line with mask 0 and fails in
        // the constructor.
        return new ErrorEnvelopeDto(z ? 1 : 0, obj);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{ErrorPayloadSerializer.INSTANCE};
    }

    @Override
    public final void c(l_2 encoder, Object obj) {
        ErrorEnvelopeDto errorEnvelopeDto = (ErrorEnvelopeDto) obj;
        Intrinsics.checkNotNullParameter(errorEnvelopeDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        l_2 encodeStructureOfId = encoder.g(serialDescriptor);
        encodeStructureOfId.D(serialDescriptor, 0,
                ErrorPayloadSerializer.INSTANCE, errorEnvelopeDto.error);
        encodeStructureOfId.J(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        ErrorEnvelopeDtoSerializer errorEnvelopeDtoSerializer = new ErrorEnvelopeDtoSerializer();
        INSTANCE = errorEnvelopeDtoSerializer;
        PluginGeneratedSerialDescriptor serialClassDescImpl = new PluginGeneratedSerialDescriptor(
                "io.lormevan.agent.data.network.ErrorEnvelopeDto", errorEnvelopeDtoSerializer, 1);
        serialClassDescImpl.addElement("error", false);
        descriptor = serialClassDescImpl;
    }
}
