/*
 * Writes and reads SnapshotDto as three optional elements, phone, calls and ended, at indices 0 to
 * 2. Encoding skips any element equal to the default the mask constructor restores, unless
 * out.e0(desc) is true. Decoding records the elements present in a bitmask.
 */
package app.calllog;

import java.util.List;
import p6.B_2;
import p6.c0_2;
import p6.o0_2;

public final class SnapshotDtoSerializer implements B_2 {
    public static final SnapshotDtoSerializer INSTANCE = new SnapshotDtoSerializer();
    private static final n6.g descriptor;

    static {
        c0_2 d = new c0_2("io.lormevan.agent.tracking.SnapshotDto", INSTANCE, 3);
        d.m("phone", true);
        d.m("calls", true);
        d.m("ended", true);
        descriptor = d;
    }

    @Override
    public n6.g d() {
        return descriptor;
    }

    @Override
    public void c(B6.l_2 encoder, Object obj) {
        SnapshotDto self = (SnapshotDto) obj;
        Q5.i_2.f(self, "value");
        n6.g desc = descriptor;
        B6.l_2 out = encoder.g(desc);
        if (out.e0(desc) || !Q5.i_2.a(self.phone, "IDLE")) {
            out.H(desc, 0, self.phone);
        }
        // Compares with the same D5.x_2.L that the constructor uses as its default, so a snapshot
        // written with default lists reads back equal.
        if (out.e0(desc) || !Q5.i_2.a(self.calls, D5.x_2.L)) {
            out.D(desc, 1, SnapshotDto.serializers[1], self.calls);
        }
        if (out.e0(desc) || !Q5.i_2.a(self.ended, D5.x_2.L)) {
            out.D(desc, 2, SnapshotDto.serializers[2], self.ended);
        }
        out.J(desc);
    }

    @Override
    public Object a(o6.b_2 decoder) {
        n6.g desc = descriptor;
        o6.a_2 in = decoder.t(desc);
        String phone = null;
        List calls = null;
        List ended = null;
        int mask = 0;
        boolean running = true;
        while (running) {
            // Index -1 ends the loop; any index other than 0, 1 or 2 throws l6.i_2.
            int i = in.l(desc);
            if (i == -1) {
                running = false;
            } else if (i == 0) {
                mask |= 1;
                phone = in.r(desc, 0);
            } else if (i == 1) {
                mask |= 2;
                calls = (List) in.c(desc, 1, SnapshotDto.serializers[1], calls);
            } else if (i == 2) {
                mask |= 4;
                ended = (List) in.c(desc, 2, SnapshotDto.serializers[2], ended);
            } else {
                throw new l6.i_2(i);
            }
        }
        in.g(desc);
        return new SnapshotDto(mask, phone, calls, ended);
    }

    @Override
    public l6.a_2[] b() {
        // Index 0 uses o0_2.a directly because serializers[0] is null.
        return new l6.a_2[]{o0_2.a, SnapshotDto.serializers[1], SnapshotDto.serializers[2]};
    }
}
