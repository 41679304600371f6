/* Stand-in: kotlinx.serialization.internal.BooleanSerializer (final) under its minified name; a = INSTANCE, handing on to it. */
package p6;

import kotlinx.serialization.internal.BooleanSerializer;

public final class f_2 extends l6.a_2.Of {
    public static final f_2 a = new f_2();

    private f_2() {
        super(BooleanSerializer.INSTANCE);
    }
}
