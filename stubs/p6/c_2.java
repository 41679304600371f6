/* Stand-in: kotlinx.serialization.internal.ArrayListSerializer (final) under its minified, R8-merged name; it hands on to it. */
package p6;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class c_2 extends l6.a_2.Of {
    /** kind: R8's selector; 0, the only one written, is the ArrayList serializer. */
    public c_2(KSerializer element, int kind) {
        super(new ArrayListSerializer(element));
    }
}
