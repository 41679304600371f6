/*
 * Converts PhoneNumberDto to and from any kotlinx.serialization format, using a two-element
 * descriptor with label at index 0 and e164 at index 1. Decoding gathers the elements in any order
 * and records which ones arrived in a bitmask. It then hands them to the DTO's bitmask
 * constructor, which enforces the required label. Encoding always writes label, and writes e164
 * only when it is set or the format requests defaults.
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

/** Serializer for PhoneNumberDto: label (required) and e164 (optional, nullable). */
public final class PhoneNumberSerializer implements GeneratedSerializer, l6.a_2 {
    public static final PhoneNumberSerializer INSTANCE = new PhoneNumberSerializer();
    /**
     * Built once in the static block. Its element order fixes the indexes that deserialize,
     * serialize and childSerializers all rely on.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor classDescriptor =
                new PluginGeneratedSerialDescriptor("io.lormevan.agent.data.network.PhoneNumberDto", INSTANCE, 2);
        classDescriptor.addElement("label", false);
        // Passing true makes e164 optional, so a missing key is accepted and later turned into
        // null.
        classDescriptor.addElement("e164", true);
        descriptor = classDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String label = null;
        String e164 = null;
        int seen = 0;
        while (true) {
            // The decoder returns element indexes in input order, then -1 at the end of the
            // structure. A repeated key overwrites the earlier value and sets the same bit again.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            } else if (index == 0) {
                label = composite.decodeStringElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                // The nullable element serializer accepts an explicit null as well as a string.
                // Either way, bit 2 is set.
                e164 = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, e164);
                seen |= 2;
            } else {
                // Any index beyond the two declared elements aborts decoding.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // For {"label":"Office"}, seen ends at 1, so the constructor sets e164 to null.
        return new PhoneNumberDto(seen, label, e164);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PhoneNumberDto value = (PhoneNumberDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, value.label);
        // the optional element is written when it is set or when the format asks for defaults
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.e164 != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.e164);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the descriptor indexes: a plain string for label and a nullable string
        // for e164.
        return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // PhoneNumberDto is not generic, so there are no type-parameter serializers to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
