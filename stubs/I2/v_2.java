/* Stand-in: kotlinx.serialization.descriptors.SerialDescriptorsKt under a minified name that also hosts other code (l = buildSerialDescriptor; Compose's M = rememberScrollState, Q = verticalScroll). */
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

    /** rememberScrollState() */
    public static androidx.compose.foundation.ScrollState M(z0.o_2 composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Modifier.verticalScroll(state) */
    public static androidx.compose.ui.Modifier Q(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.ScrollState state) {
        return androidx.compose.foundation.ScrollKt.verticalScroll(modifier, state, true, null, false);
    }
}
