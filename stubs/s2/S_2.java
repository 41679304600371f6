/* Stand-in: androidx.navigation.NavigatorProvider under its minified name (b = getNavigator of a class); wraps the real provider. */
package s2;

import androidx.navigation.NavigatorProvider;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class S_2 {
    public final NavigatorProvider real;

    public S_2(NavigatorProvider real) {
        this.real = real;
    }

    /** The navigator of the given class. */
    public Object b(KClass navigatorClass) {
        return real.getNavigator(JvmClassMappingKt.getJavaClass(navigatorClass));
    }
}
