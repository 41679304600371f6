package network;

/**
 * Single shared serializer for CallSummaryAckDto. The element order declared below fixes the
 * indices that a, b and c rely on.
 */
public final class CallSummaryAckDtoSerializer implements p6.B_2 {
    public static final CallSummaryAckDtoSerializer INSTANCE = new CallSummaryAckDtoSerializer();

    private static final n6.g descriptor;

    static {
        p6.c0_2 classDescriptor = new p6.c0_2("io.lormevan.agent.data.network.CallSummaryAckDto", INSTANCE, 3);
        classDescriptor.m("call_uuid", false);
        classDescriptor.m("status", false);
        // The true flag marks recording_state as optional. That is why the constructor's required
        // mask is 3 and not 7.
        classDescriptor.m("recording_state", true);
        descriptor = classDescriptor;
    }

    @Override
    public final Object a(o6.b_2 decoder) {
        n6.g descriptor2 = descriptor;
        o6.a_2 composite = decoder.t(descriptor2);
        String callUuid = null;
        String status = null;
        String recordingState = null;
        // bitmask of the elements read so far
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the object. Indices 0 and 1 are read directly, index 2 is handled below, and
            // any other index throws instead of being skipped.
            int index = composite.l(descriptor2);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                callUuid = composite.r(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                status = composite.r(descriptor2, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    throw new l6.i_2(index);
                }
                // The current value is passed in, so a repeated recording_state key sees the
                // previously read value.
                recordingState = (String) composite.y(descriptor2, 2, p6.o0_2.a, recordingState);
                seen |= 4;
            }
        }
        composite.g(descriptor2);
        return new CallSummaryAckDto(seen, callUuid, status, recordingState);
    }

    @Override
    public final l6.a_2[] b() {
        p6.o0_2 stringSerializer = p6.o0_2.a;
        // Same order as the descriptor. Only recording_state is wrapped as nullable.
        return new l6.a_2[]{stringSerializer, stringSerializer, C.e_2.u(stringSerializer)};
    }

    @Override
    public final void c(B6.l_2 encoder, Object o) {
        CallSummaryAckDto value = (CallSummaryAckDto) o;
        Q5.i_2.f(value, "value");
        n6.g descriptor2 = descriptor;
        B6.l_2 composite = encoder.g(descriptor2);
        composite.H(descriptor2, 0, value.callUuid);
        composite.H(descriptor2, 1, value.status);
        // the optional element is written when it is set or when the format asks for defaults
        if (composite.e0(descriptor2) || value.recordingState != null) {
            composite.C(descriptor2, 2, p6.o0_2.a, value.recordingState);
        }
        composite.J(descriptor2);
    }

    @Override
    public final n6.g d() {
        return descriptor;
    }
}
