/* Stand-in: kotlinx.serialization.internal.EnumSerializer (final) under its minified name (a = the values); it hands on to a real one. */
package p6;

import kotlinx.serialization.internal.EnumSerializer;

public final class x_2 extends l6.a_2.Of {
    public final Enum[] a;

    public x_2(String serialName, Enum[] values) {
        super(new EnumSerializer(serialName, values));
        this.a = values;
    }
}
