package app.diagnostics;

import java.util.List;

/**
 * Serializer for StateDto. All eight fields are optional, so an empty object decodes to the
 * defaults.
 */
public final class StateDtoSerializer implements p6.B_2 {
    public static final StateDtoSerializer INSTANCE = new StateDtoSerializer();
    private static final n6.g descriptor;

    static {
        // The serial name and field order define the stored format; renaming or reordering them
        // stops previously saved state from decoding.
        p6.c0_2 serialClassDesc =
                new p6.c0_2("io.lormevan.agent.diagnostics.DiagnosticsStore.StateDto",
                        INSTANCE, 8);
        // Indices 0 to 7 here must match the case numbers in a(), the presence bits in StateDto's
        // constructor and the array order in b().
        serialClassDesc.m("lastSentAt", true);
        serialClassDesc.m("failureSends", true);
        serialClassDesc.m("trouble", true);
        serialClassDesc.m("troubleAt", true);
        serialClassDesc.m("laterUntil", true);
        serialClassDesc.m("healthProblem", true);
        serialClassDesc.m("healthSince", true);
        serialClassDesc.m("healthReported", true);
        descriptor = serialClassDesc;
    }

    @Override
    public final Object a(o6.b_2 decoder) {
        n6.g serialDescriptor = descriptor;
        o6.a_2 d = decoder.t(serialDescriptor);
        l6.a_2[] serializers = StateDto.serializers;
        Long l = null;
        List list = null;
        String str = null;
        Long l2 = null;
        Long l3 = null;
        String str2 = null;
        Long l4 = null;
        boolean z = false;
        // Bit n is set when field n was read. For example, reading only lastSentAt and trouble
        // gives 1 | 4 = 5.
        int i2 = 0;
        boolean zSp = true;
        while (zSp) {
            int iL = d.l(serialDescriptor);
            switch (iL) {
                // -1 ends the object. Any index outside 0 to 7 throws instead of being skipped.
                case -1:
                    zSp = false;
                    break;
                case 0:
                    l = (Long) d.y(serialDescriptor, 0, p6.N_2.a, l);
                    i2 |= 1;
                    break;
                case 1:
                    list = (List) d.c(serialDescriptor, 1, serializers[1], list);
                    i2 |= 2;
                    break;
                case 2:
                    str = (String) d.y(serialDescriptor, 2, p6.o0_2.a, str);
                    i2 |= 4;
                    break;
                case 3:
                    l2 = (Long) d.y(serialDescriptor, 3, p6.N_2.a, l2);
                    i2 |= 8;
                    break;
                case 4:
                    l3 = (Long) d.y(serialDescriptor, 4, p6.N_2.a, l3);
                    i2 |= 16;
                    break;
                case 5:
                    str2 = (String) d.y(serialDescriptor, 5, p6.o0_2.a, str2);
                    i2 |= 32;
                    break;
                case 6:
                    l4 = (Long) d.y(serialDescriptor, 6, p6.N_2.a, l4);
                    i2 |= 64;
                    break;
                case 7:
                    // healthReported is a plain boolean, so it has no null form and defaults to
                    // false.
                    z = d.s(serialDescriptor, 7);
                    i2 |= 128;
                    break;
                default:
                    throw new l6.i_2(iL);
            }
        }
        d.g(serialDescriptor);
        return new StateDto(i2, l, list, str, l2, l3, str2, l4, z);
    }

    @Override
    public final l6.a_2[] b() {
        l6.a_2[] serializers = StateDto.serializers;
        p6.N_2 longSerializer = p6.N_2.a;
        // The returned array must keep the field order 0 to 7, with failureSends at index 1 and
        // healthReported last.
        l6.a_2 kSerializerArrayU = C.e_2.u(longSerializer);
        l6.a_2 kSerializerArray = serializers[1];
        p6.o0_2 stringSerializer = p6.o0_2.a;
        return new l6.a_2[]{kSerializerArrayU, kSerializerArray,
                C.e_2.u(stringSerializer), C.e_2.u(longSerializer),
                C.e_2.u(longSerializer), C.e_2.u(stringSerializer),
                C.e_2.u(longSerializer), p6.f_2.a};
    }

    @Override
    public final void c(B6.l_2 encoder, Object obj) {
        StateDto stateDto = (StateDto) obj;
        Q5.i_2.f(stateDto, "value");
        n6.g serialDescriptor = descriptor;
        B6.l_2 encoderG = encoder.g(serialDescriptor);
        boolean zE0 = encoderG.e0(serialDescriptor);
        Long l = stateDto.lastSentAt;
        // Each field is written only when e0 returns true or the value differs from its default:
        // null, the empty list or false. On read, StateDto's constructor restores those defaults.
        if (zE0 || l != null) {
            encoderG.C(serialDescriptor, 0, p6.N_2.a, l);
        }
        boolean z = encoderG.e0(serialDescriptor);
        List list = stateDto.failureSends;
        // failureSends is compared with D5.x_2.L, the same value StateDto assigns when the field
        // is absent.
        if (z || !Q5.i_2.a(list, D5.x_2.L)) {
            encoderG.D(serialDescriptor, 1, StateDto.serializers[1], list);
        }
        boolean zE02 = encoderG.e0(serialDescriptor);
        String str = stateDto.trouble;
        if (zE02 || str != null) {
            encoderG.C(serialDescriptor, 2, p6.o0_2.a, str);
        }
        boolean zE03 = encoderG.e0(serialDescriptor);
        Long l2 = stateDto.troubleAt;
        if (zE03 || l2 != null) {
            encoderG.C(serialDescriptor, 3, p6.N_2.a, l2);
        }
        boolean zE04 = encoderG.e0(serialDescriptor);
        Long l3 = stateDto.laterUntil;
        if (zE04 || l3 != null) {
            encoderG.C(serialDescriptor, 4, p6.N_2.a, l3);
        }
        boolean zE05 = encoderG.e0(serialDescriptor);
        String str2 = stateDto.healthProblem;
        if (zE05 || str2 != null) {
            encoderG.C(serialDescriptor, 5, p6.o0_2.a, str2);
        }
        boolean zE06 = encoderG.e0(serialDescriptor);
        Long l4 = stateDto.healthSince;
        if (zE06 || l4 != null) {
            encoderG.C(serialDescriptor, 6, p6.N_2.a, l4);
        }
        boolean zE07 = encoderG.e0(serialDescriptor);
        boolean z2 = stateDto.healthReported;
        if (zE07 || z2) {
            encoderG.p(serialDescriptor, 7, z2);
        }
        encoderG.J(serialDescriptor);
    }

    @Override
    public final n6.g d() {
        return descriptor;
    }
}
