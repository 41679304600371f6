/* Stand-in: kotlin stdlib members under a minified name (m = closeFinally, x = getKotlinClass); each hands on. */
package u3;

import java.io.Closeable;
import kotlin.io.CloseableKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class a_2 {
    private a_2() {
    }

    public static void m(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static KClass x(Class type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
