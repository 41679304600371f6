/*
 * Converts PushTestRequestDto to and from kotlinx.serialization formats, with token at index 0 and
 * test_id at index 1. Decoding loops over the incoming elements and tracks which ones arrived in a
 * bitmask. It passes that mask to the DTO constructor, which rejects a body without token.
 * Encoding writes token, and adds test_id only when it is non-null.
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

/** Serializer for PushTestRequestDto: token (required) and test_id (optional, left out when null). */
public final class PushTestRequestDtoSerializer implements GeneratedSerializer {
    public static final PushTestRequestDtoSerializer INSTANCE = new PushTestRequestDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor classDescriptor =
                new PluginGeneratedSerialDescriptor("io.lormevan.agent.data.network.PushTestRequestDto", INSTANCE, 2);
        classDescriptor.addElement("token", false);
        // The wire name is test_id while the field is testId. Passing true lets the element be
        // absent.
        classDescriptor.addElement("test_id", true);
        descriptor = classDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String token = null;
        String testId = null;
        int seen = 0;
        while (true) {
            // Loops until -1, the end of the structure. Elements may arrive in any order, and a
            // repeated one overwrites the earlier value.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            } else if (index == 0) {
                token = composite.decodeStringElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                testId = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, testId);
                seen |= 2;
            } else {
                // Any index other than 0 or 1 is rejected with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // For example, {"token":"t"} ends with seen = 1, so testId stays null. Without token, bit
        // 1 is missing and the constructor throws.
        return new PushTestRequestDto(seen, token, testId);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PushTestRequestDto value = (PushTestRequestDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, value.token);
        // shouldEncodeElementDefault is not consulted here. A null testId is therefore left out
        // even when the format encodes defaults, so PushTestRequestDto(token) encodes as token
        // alone.
        if (value.testId != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.testId);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Indexed like the descriptor: a string for token and a nullable string for test_id.
        return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The DTO has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
