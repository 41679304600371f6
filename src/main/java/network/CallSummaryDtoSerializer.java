package network;

/**
 * Serializer for CallSummaryDto. The twelve m calls fix indices 0 to 11. The switch in a, the
 * array in b and the write order in c must all follow this order.
 */
public final class CallSummaryDtoSerializer implements p6.B_2 {
    public static final CallSummaryDtoSerializer INSTANCE = new CallSummaryDtoSerializer();

    private static final n6.g descriptor;

    static {
        p6.c0_2 classDescriptor = new p6.c0_2("io.lormevan.agent.data.network.CallSummaryDto", INSTANCE, 12);
        classDescriptor.m("direction", false);
        classDescriptor.m("number", false);
        classDescriptor.m("started_at", false);
        // answered_at is marked required even though its value is nullable. Its bit 8 must be
        // present, and c writes it even when it is null.
        classDescriptor.m("answered_at", false);
        classDescriptor.m("ended_at", false);
        classDescriptor.m("answered", false);
        classDescriptor.m("talk_duration_s", false);
        classDescriptor.m("sim_slot", false);
        classDescriptor.m("sim_operator", false);
        classDescriptor.m("sim_number", false);
        classDescriptor.m("recording_state", false);
        // call_id is the only optional element. This matches bit 2048, which lies outside the
        // constructor's mask of 2047.
        classDescriptor.m("call_id", true);
        descriptor = classDescriptor;
    }

    @Override
    public final Object a(o6.b_2 decoder) {
        n6.g descriptor2 = descriptor;
        o6.a_2 composite = decoder.t(descriptor2);
        Integer simSlot = null;
        String callId = null;
        String direction = null;
        PhoneNumberDto phoneNumberDto = null;
        String startedAt = null;
        String answeredAt = null;
        String endedAt = null;
        String recordingState = null;
        // Defaults for the primitives. If their bits are missing, the constructor rejects the
        // input.
        long talkDurationS = 0L;
        // bitmask of the elements read so far
        int seen = 0;
        boolean answered = false;
        boolean reading = true;
        String simOperator = null;
        String simNumber = null;
        while (reading) {
            int index = composite.l(descriptor2);
            // Elements may arrive in any order. Each case sets its own bit, e.g. index 6 sets 64,
            // which is 1 << 6.
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    direction = composite.r(descriptor2, 0);
                    seen |= 1;
                    continue;
                case 1:
                    phoneNumberDto = (PhoneNumberDto) composite.c(descriptor2, 1, PhoneNumberSerializer.INSTANCE, phoneNumberDto);
                    seen |= 2;
                    continue;
                case 2:
                    startedAt = composite.r(descriptor2, 2);
                    seen |= 4;
                    continue;
                case 3:
                    answeredAt = (String) composite.y(descriptor2, 3, p6.o0_2.a, answeredAt);
                    seen |= 8;
                    continue;
                case 4:
                    endedAt = composite.r(descriptor2, 4);
                    seen |= 16;
                    continue;
                case 5:
                    answered = composite.s(descriptor2, 5);
                    seen |= 32;
                    continue;
                case 6:
                    talkDurationS = composite.a(descriptor2, 6);
                    seen |= 64;
                    continue;
                case 7:
                    simSlot = (Integer) composite.y(descriptor2, 7, p6.I_2.a, simSlot);
                    seen |= 128;
                    continue;
                case 8:
                    simOperator = (String) composite.y(descriptor2, 8, p6.o0_2.a, simOperator);
                    seen |= 256;
                    continue;
                case 9:
                    simNumber = (String) composite.y(descriptor2, 9, p6.o0_2.a, simNumber);
                    seen |= 512;
                    continue;
                case 10:
                    recordingState = composite.r(descriptor2, 10);
                    seen |= 1024;
                    continue;
                case 11:
                    callId = (String) composite.y(descriptor2, 11, p6.o0_2.a, callId);
                    seen |= 2048;
                    continue;
                // An index outside 0 to 11 throws instead of being ignored.
                default:
                    throw new l6.i_2(index);
            }
        }
        composite.g(descriptor2);
        return new CallSummaryDto(seen, direction, phoneNumberDto, startedAt, answeredAt, endedAt, answered, talkDurationS, simSlot, simOperator, simNumber, recordingState, callId);
    }

    @Override
    public final l6.a_2[] b() {
        p6.o0_2 stringSerializer = p6.o0_2.a;
        l6.a_2 answeredAtSerializer = C.e_2.u(stringSerializer);
        l6.a_2 simSlotSerializer = C.e_2.u(p6.I_2.a);
        l6.a_2 simOperatorSerializer = C.e_2.u(stringSerializer);
        l6.a_2 simNumberSerializer = C.e_2.u(stringSerializer);
        l6.a_2 callIdSerializer = C.e_2.u(stringSerializer);
        // Order matches the descriptor. The nullable elements 3, 7, 8, 9 and 11 get wrapped
        // serializers, and the rest use plain ones.
        return new l6.a_2[]{stringSerializer, PhoneNumberSerializer.INSTANCE, stringSerializer, answeredAtSerializer, stringSerializer, p6.f_2.a, p6.N_2.a, simSlotSerializer, simOperatorSerializer, simNumberSerializer, stringSerializer, callIdSerializer};
    }

    @Override
    public final void c(B6.l_2 encoder, Object o) {
        CallSummaryDto value = (CallSummaryDto) o;
        Q5.i_2.f(value, "value");
        n6.g descriptor2 = descriptor;
        B6.l_2 composite = encoder.g(descriptor2);
        composite.H(descriptor2, 0, value.direction);
        composite.D(descriptor2, 1, PhoneNumberSerializer.INSTANCE, value.number);
        composite.H(descriptor2, 2, value.startedAt);
        p6.o0_2 stringSerializer = p6.o0_2.a;
        // Nullable but required, so it is written unconditionally, null included.
        composite.C(descriptor2, 3, stringSerializer, value.answeredAt);
        composite.H(descriptor2, 4, value.endedAt);
        composite.p(descriptor2, 5, value.answered);
        composite.A(descriptor2, 6, value.talkDurationS);
        composite.C(descriptor2, 7, p6.I_2.a, value.simSlot);
        composite.C(descriptor2, 8, stringSerializer, value.simOperator);
        composite.C(descriptor2, 9, stringSerializer, value.simNumber);
        composite.H(descriptor2, 10, value.recordingState);
        // the optional element is written when it is set or when the format asks for defaults
        if (composite.e0(descriptor2) || value.callId != null) {
            composite.C(descriptor2, 11, stringSerializer, value.callId);
        }
        composite.J(descriptor2);
    }

    @Override
    public final n6.g d() {
        return descriptor;
    }
}
