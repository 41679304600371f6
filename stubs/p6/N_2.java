/* Stand-in: kotlinx.serialization.internal.LongSerializer (final) under its minified name; a = INSTANCE, handing on to it. */
package p6;

import kotlinx.serialization.internal.LongSerializer;

public final class N_2 extends l6.a_2.Of {
    public static final N_2 a = new N_2();

    private N_2() {
        super(LongSerializer.INSTANCE);
    }
}
