/*
 * Converts RecordingDetails to and from kotlinx.serialization formats using three elements:
 * employee_name, email and work_number at indexes 0 to 2. Decoding collects the elements in
 * whatever order they arrive and records each one in a bit of a mask. The DTO constructor checks
 * that mask, so only employee_name is compulsory. Encoding always writes the name, and writes each
 * optional string when it is non-null or when the format asks for defaults.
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

/**
 * Serializer for the employee DTO (RecordingDetails): employee_name (required), email and work_number
 * (optional, nullable).
 */
public final class RecordingDetailsSerializer implements GeneratedSerializer {
    public static final RecordingDetailsSerializer INSTANCE = new RecordingDetailsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor classDescriptor =
                new PluginGeneratedSerialDescriptor("io.lormevan.agent.data.network.EmployeeDto", INSTANCE, 3);
        // This element order fixes the indexes 0, 1 and 2 that deserialize, serialize and
        // childSerializers rely on. Passing false marks employee_name as required.
        classDescriptor.addElement("employee_name", false);
        classDescriptor.addElement("email", true);
        classDescriptor.addElement("work_number", true);
        descriptor = classDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String employeeName = null;
        String email = null;
        String workNumber = null;
        int seen = 0;
        while (true) {
            // Returns indexes as keys are read, and -1 once the structure ends. A key seen twice
            // overwrites the first value.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            } else if (index == 0) {
                employeeName = composite.decodeStringElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                email = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, email);
                // Each optional element sets its own bit: 2 for email and 4 for work_number,
                // alongside bit 1 for the name.
                seen |= 2;
            } else if (index == 2) {
                workNumber = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, workNumber);
                seen |= 4;
            } else {
                // An index outside 0..2 stops decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // For {"employee_name":"A","work_number":"100"}, seen is 1|4 = 5, so the constructor keeps
        // workNumber and sets email to null.
        return new RecordingDetails(seen, employeeName, email, workNumber);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RecordingDetails value = (RecordingDetails) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, value.employeeName);
        // A null email is skipped unless the format encodes defaults, in which case it is written
        // as an explicit null. work_number follows the same rule below.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.email != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.email);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.workNumber != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.workNumber);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        // One nullable-string serializer serves both optional elements, and the array order
        // follows the descriptor.
        return new KSerializer[]{StringSerializer.INSTANCE, nullableString, nullableString};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters exist, so an empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
