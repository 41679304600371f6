/*
 * Converts ErrorPayload to and from a kotlinx.serialization format with two optional, nullable
 * string elements, code and message. Decoding accepts either, both or neither and passes a bit
 * mask to ErrorPayload, which leaves an unread element null. Encoding drops a null element unless
 * the format asks for defaults.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer for ErrorPayload: code and message, both optional and nullable. */
public final class ErrorPayloadSerializer implements GeneratedSerializer {
    public static final ErrorPayloadSerializer INSTANCE = new ErrorPayloadSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor classDescriptor =
                new PluginGeneratedSerialDescriptor("io.lormevan.agent.data.network.ErrorPayload", INSTANCE, 2);
        // true marks the element optional, so a body without code still decodes.
        classDescriptor.addElement("code", true);
        classDescriptor.addElement("message", true);
        descriptor = classDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String code = null;
        String message = null;
        int seen = 0;
        while (true) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            } else if (index == 0) {
                // The nullable read accepts an explicit null as well as a string.
                code = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, code);
                // The bit marks the element as read even when its value was null.
                seen |= 1;
            } else if (index == 1) {
                message = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, message);
                seen |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // With seen 2 (only message read), ErrorPayload keeps code as null.
        return new ErrorPayload(seen, code, message);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ErrorPayload value = (ErrorPayload) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Writes code when the format encodes defaults or when code is not null. With code "x" and
        // message null, the default output holds only code.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.code != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.code);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.message != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.message);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Both elements share one nullable string serializer, listed in index order.
        KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new KSerializer[]{nullableString, nullableString};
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
