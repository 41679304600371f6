/* Stand-in: kotlinx.serialization.internal.IntSerializer (final) under its minified name; a = INSTANCE, handing on to it. */
package p6;

import kotlinx.serialization.internal.IntSerializer;

public final class I_2 extends l6.a_2.Of {
    public static final I_2 a = new I_2();

    private I_2() {
        super(IntSerializer.INSTANCE);
    }
}
