/* Stand-in: kotlinx.serialization.descriptors.SerialDescriptorsKt under a minified name that also hosts other code (l = buildSerialDescriptor). */
package I2;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class v_2 {
    private v_2() {
    }

    /** buildSerialDescriptor */
    public static SerialDescriptor l(String serialName, n6.j_2 kind, SerialDescriptor[] typeParameters, Function1 builder) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind.real, typeParameters, builder);
    }
}
