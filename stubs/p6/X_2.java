/* Stand-in: kotlinx.serialization.internal.ObjectSerializer (final) under its minified name; it hands on to a real one. */
package p6;

import kotlinx.serialization.internal.ObjectSerializer;

public final class X_2 extends l6.a_2.Of {
    public X_2(String serialName, Object objectInstance) {
        super(new ObjectSerializer(serialName, objectInstance));
    }
}
