/* Stand-in: androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner under its minified name (a = current); hands on. */
package q2;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class b_2 {
    private b_2() {
    }

    public static ViewModelStoreOwner a(z0.o_2 composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
    }
}
