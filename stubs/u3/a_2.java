/* Stand-in: kotlin stdlib members under a minified name (m = closeFinally, x = getKotlinClass); each hands on. Merged with Hilt's createHiltViewModelFactory (q): the activity's factory, as Hilt gives a destination. */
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

    /** The view model factory of the activity the composition runs in (else the owner's own). */
    public static androidx.lifecycle.ViewModelProvider.Factory q(androidx.lifecycle.ViewModelStoreOwner owner, z0.o_2 composer) {
        android.content.Context context = (android.content.Context) composer.k(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        while (context instanceof android.content.ContextWrapper && !(context instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        Object source = context instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? context : owner;
        return ((androidx.lifecycle.HasDefaultViewModelProviderFactory) source).getDefaultViewModelProviderFactory();
    }
}
