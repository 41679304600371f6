/* Stand-in: kotlinx.serialization.internal.StringSerializer (final) under its minified name; a = INSTANCE, handing on to it. */
package p6;

import kotlinx.serialization.internal.StringSerializer;

public final class o0_2 extends l6.a_2.Of {
    public static final o0_2 a = new o0_2();

    private o0_2() {
        super(StringSerializer.INSTANCE);
    }
}
