/* Stand-in: kotlinx.serialization.internal.PluginExceptionsKt under its minified name. */
package p6;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class a0_2 {
    private a0_2() {
    }

    /** throwMissingFieldException */
    public static void j(int seen, int required, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, required, descriptor);
    }
}
