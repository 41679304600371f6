/*
 * Writes and reads OpenCallDto as ten indexed elements described by one shared descriptor. The
 * static block registers the element names in index order, each with a flag that is true for the
 * optional ones. c writes elements by index, a reads them back in any order and records the ones
 * it saw in a bitmask, and b gives one element serializer per index. These three and OpenCallDto's
 * mask constructor all depend on the same index numbering, so reordering one means reordering all
 * of them.
 */
package app.calllog;

import p6.B_2;
import p6.I_2;
import p6.N_2;
import p6.c0_2;
import p6.o0_2;

public final class OpenCallDtoSerializer implements B_2 {
    public static final OpenCallDtoSerializer INSTANCE = new OpenCallDtoSerializer();
    private static final n6.g descriptor;

    static {
        // The third argument, 10, is the element count and must equal the number of m calls below.
        c0_2 d = new c0_2("io.lormevan.agent.tracking.OpenCallDto", INSTANCE, 10);
        d.m("uuid", false);
        d.m("direction", false);
        d.m("number", false);
        d.m("simSlot", true);
        d.m("simLabel", true);
        d.m("simOperator", true);
        d.m("startedAt", false);
        d.m("answeredAt", true);
        d.m("live", false);
        d.m("rawNumber", true);
        descriptor = d;
    }

    @Override
    public n6.g d() {
        return descriptor;
    }

    @Override
    public void c(B6.l_2 encoder, Object obj) {
        OpenCallDto self = (OpenCallDto) obj;
        Q5.i_2.f(self, "value");
        n6.g desc = descriptor;
        // uuid, direction, number, startedAt and live are written unconditionally. An optional
        // element is written when out.e0(desc) returns true or when its value differs from the
        // default the mask constructor would restore.
        B6.l_2 out = encoder.g(desc);
        out.H(desc, 0, self.uuid);
        out.H(desc, 1, self.direction);
        out.H(desc, 2, self.number);
        if (out.e0(desc) || self.simSlot != null) {
            out.C(desc, 3, I_2.a, self.simSlot);
        }
        if (out.e0(desc) || self.simLabel != null) {
            out.C(desc, 4, o0_2.a, self.simLabel);
        }
        if (out.e0(desc) || self.simOperator != null) {
            out.C(desc, 5, o0_2.a, self.simOperator);
        }
        out.A(desc, 6, self.startedAt);
        if (out.e0(desc) || self.answeredAt != null) {
            out.C(desc, 7, N_2.a, self.answeredAt);
        }
        out.p(desc, 8, self.live);
        // rawNumber defaults to "" rather than null, so this check compares with "" to match the
        // constructor.
        if (out.e0(desc) || !Q5.i_2.a(self.rawNumber, "")) {
            out.H(desc, 9, self.rawNumber);
        }
        out.J(desc);
    }

    @Override
    public Object a(o6.b_2 decoder) {
        n6.g desc = descriptor;
        o6.a_2 in = decoder.t(desc);
        String uuid = null;
        String direction = null;
        String number = null;
        Integer simSlot = null;
        String simLabel = null;
        String simOperator = null;
        Long answeredAt = null;
        String rawNumber = null;
        // Each decoded index sets bit 1 << index, so index 7 sets 128, for example. The
        // constructor later uses this mask to tell absent fields apart from fields decoded as
        // null.
        int mask = 0;
        long startedAt = 0;
        boolean live = false;
        boolean running = true;
        while (running) {
            // Index -1 ends the loop; any index outside 0..9 reaches the default branch and throws
            // l6.i_2.
            int i = in.l(desc);
            switch (i) {
                case -1:
                    running = false;
                    break;
                case 0:
                    mask |= 1;
                    uuid = in.r(desc, 0);
                    break;
                case 1:
                    mask |= 2;
                    direction = in.r(desc, 1);
                    break;
                case 2:
                    mask |= 4;
                    number = in.r(desc, 2);
                    break;
                case 3:
                    mask |= 8;
                    // Nullable elements pass their current value as the last argument. rawNumber
                    // is optional but is read with in.r, like the required strings.
                    simSlot = (Integer) in.y(desc, 3, I_2.a, simSlot);
                    break;
                case 4:
                    mask |= 16;
                    simLabel = (String) in.y(desc, 4, o0_2.a, simLabel);
                    break;
                case 5:
                    mask |= 32;
                    simOperator = (String) in.y(desc, 5, o0_2.a, simOperator);
                    break;
                case 6:
                    mask |= 64;
                    startedAt = in.a(desc, 6);
                    break;
                case 7:
                    mask |= 128;
                    answeredAt = (Long) in.y(desc, 7, N_2.a, answeredAt);
                    break;
                case 8:
                    mask |= 256;
                    live = in.s(desc, 8);
                    break;
                case 9:
                    mask |= 512;
                    rawNumber = in.r(desc, 9);
                    break;
                default:
                    throw new l6.i_2(i);
            }
        }
        // Runs before the object is built, so the required-field check in the constructor comes
        // after this call.
        in.g(desc);
        return new OpenCallDto(mask, uuid, direction, number, simSlot, simLabel, simOperator, startedAt, answeredAt, live, rawNumber);
    }

    @Override
    public l6.a_2[] b() {
        l6.a_2 d = o0_2.a;
        l6.a_2 d2 = C.e_2.u(I_2.a);
        l6.a_2 d3 = C.e_2.u(o0_2.a);
        l6.a_2 d4 = C.e_2.u(o0_2.a);
        l6.a_2 d5 = N_2.a;
        l6.a_2 d6 = C.e_2.u(N_2.a);
        l6.a_2 d7 = p6.f_2.a;
        l6.a_2 d8 = o0_2.a;
        l6.a_2[] kSerializerArr = new l6.a_2[10];
        kSerializerArr[0] = d;
        kSerializerArr[1] = d;
        kSerializerArr[2] = d;
        kSerializerArr[3] = d2;
        kSerializerArr[4] = d3;
        kSerializerArr[5] = d4;
        kSerializerArr[6] = d5;
        kSerializerArr[7] = d6;
        kSerializerArr[8] = d7;
        kSerializerArr[9] = d8;
        return kSerializerArr;
    }
}
