package app.calllog;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer for EndedCallDto, twelve fields in the order below; the optional ones are left out at their defaults. */
public final class EndedCallDtoSerializer implements GeneratedSerializer {
    public static final EndedCallDtoSerializer INSTANCE = new EndedCallDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("io.lormevan.agent.tracking.EndedCallDto", INSTANCE, 12);
        d.addElement("uuid", false);
        d.addElement("direction", false);
        d.addElement("number", false);
        d.addElement("simSlot", true);
        d.addElement("simLabel", true);
        d.addElement("simOperator", true);
        d.addElement("startedAt", false);
        d.addElement("answeredAt", true);
        d.addElement("endedAt", false);
        d.addElement("answered", false);
        d.addElement("talkMillis", false);
        d.addElement("rawNumber", true);
        descriptor = d;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        String uuid = null;
        String direction = null;
        String number = null;
        Integer simSlot = null;
        String simLabel = null;
        String simOperator = null;
        long startedAt = 0;
        Long answeredAt = null;
        long endedAt = 0;
        boolean answered = false;
        long talkMillis = 0;
        String rawNumber = null;
        int mask = 0;
        while (true) {
            int i = in.decodeElementIndex(descriptor);
            if (i == -1) {
                break;
            }
            switch (i) {
                case 0: uuid = in.decodeStringElement(descriptor, 0); break;
                case 1: direction = in.decodeStringElement(descriptor, 1); break;
                case 2: number = in.decodeStringElement(descriptor, 2); break;
                case 3: simSlot = (Integer) in.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, simSlot); break;
                case 4: simLabel = (String) in.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, simLabel); break;
                case 5: simOperator = (String) in.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, simOperator); break;
                case 6: startedAt = in.decodeLongElement(descriptor, 6); break;
                case 7: answeredAt = (Long) in.decodeNullableSerializableElement(descriptor, 7, LongSerializer.INSTANCE, answeredAt); break;
                case 8: endedAt = in.decodeLongElement(descriptor, 8); break;
                case 9: answered = in.decodeBooleanElement(descriptor, 9); break;
                case 10: talkMillis = in.decodeLongElement(descriptor, 10); break;
                case 11: rawNumber = in.decodeStringElement(descriptor, 11); break;
                default: throw new UnknownFieldException(i);
            }
            mask |= 1 << i;
        }
        in.endStructure(descriptor);
        return new EndedCallDto(mask, uuid, direction, number, simSlot, simLabel, simOperator, startedAt, answeredAt,
                endedAt, answered, talkMillis, rawNumber);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EndedCallDto self = (EndedCallDto) obj;
        Intrinsics.checkNotNullParameter(self, "value");
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeStringElement(descriptor, 0, self.uuid);
        out.encodeStringElement(descriptor, 1, self.direction);
        out.encodeStringElement(descriptor, 2, self.number);
        if (out.shouldEncodeElementDefault(descriptor, 3) || self.simSlot != null) {
            out.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, self.simSlot);
        }
        if (out.shouldEncodeElementDefault(descriptor, 4) || self.simLabel != null) {
            out.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, self.simLabel);
        }
        if (out.shouldEncodeElementDefault(descriptor, 5) || self.simOperator != null) {
            out.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, self.simOperator);
        }
        out.encodeLongElement(descriptor, 6, self.startedAt);
        if (out.shouldEncodeElementDefault(descriptor, 7) || self.answeredAt != null) {
            out.encodeNullableSerializableElement(descriptor, 7, LongSerializer.INSTANCE, self.answeredAt);
        }
        out.encodeLongElement(descriptor, 8, self.endedAt);
        out.encodeBooleanElement(descriptor, 9, self.answered);
        out.encodeLongElement(descriptor, 10, self.talkMillis);
        if (out.shouldEncodeElementDefault(descriptor, 11) || !Intrinsics.areEqual(self.rawNumber, "")) {
            out.encodeStringElement(descriptor, 11, self.rawNumber);
        }
        out.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer string = StringSerializer.INSTANCE;
        KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer longs = LongSerializer.INSTANCE;
        return new KSerializer[]{string, string, string, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                nullableString, nullableString, longs, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), longs,
                BooleanSerializer.INSTANCE, longs, string};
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
