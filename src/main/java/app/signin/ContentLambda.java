package app.signin;

import app.agent.HealthCode;
import app.db.DbUtil;
import app.encoding.Encoder;

public final class ContentLambda implements P5.e_2 {

    public final int kind;

    public final HealthCode code;
    public final P5.a_2 callback;
    public final int flags;

    public ContentLambda(HealthCode code, P5.a_2 callback, int flags, int kind) {
        this.kind = kind;
        this.code = code;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object j(Object a, Object b) {
        // Kind 0 draws Encoder.codePanel; any other kind draws DbUtil.codeRow with the same
        // arguments.
        switch (kind) {
            case 0: {
                z0.o_2 composer = (z0.o_2) a;
                ((Integer) b).intValue();
                // Bit 1 of flags is always set before z0.d_2.V, e.g. flags 6 becomes 7.
                int changed = z0.d_2.V(flags | 1);

                Encoder.codePanel(code, callback, composer, changed);

                return C5.C_2.a;
            }
            default: {
                z0.o_2 composer = (z0.o_2) a;
                ((Integer) b).intValue();
                int changed = z0.d_2.V(flags | 1);

                DbUtil.codeRow(code, callback, composer, changed);

                return C5.C_2.a;
            }

        }
    }
}
