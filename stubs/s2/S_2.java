/* Stand-in: androidx.navigation.NavigatorProvider under its minified name (b = the navigator of a class); wraps the real provider. */
package s2;

import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.ComposeNavigator;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class S_2 {
    public final NavigatorProvider real;

    public S_2(NavigatorProvider real) {
        this.real = real;
    }

    /** The navigator of the given class; the compose navigator comes as its stand-in t2.i_2. */
    public Object b(KClass navigatorClass) {
        Class type = JvmClassMappingKt.getJavaClass(navigatorClass);
        if (type == t2.i_2.class) {
            return new t2.i_2(real.getNavigator(ComposeNavigator.class));
        }
        return real.getNavigator(type);
    }
}
