/* Stand-in: kotlinx.serialization.builtins.BuiltinSerializersKt under a minified name that also hosts other code; u = nullable. */
package C;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class e_2 {
    private e_2() {
    }

    /** nullable */
    public static l6.a_2 u(KSerializer serializer) {
        return new l6.a_2.Of(BuiltinSerializersKt.getNullable(serializer));
    }
}
