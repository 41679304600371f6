/* Stand-in: androidx.compose.ui.res.StringResources_androidKt under its minified name (E = stringResource), merged with lifecycle-viewmodel-compose's viewModel (I); hands on. */
package a;

import androidx.compose.ui.res.StringResources_androidKt;

public final class a_2 {
    private a_2() {
    }

    public static String E(int id, z0.o_2 composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource with format arguments */
    public static String F(int id, Object[] arguments, z0.o_2 composer) {
        return StringResources_androidKt.stringResource(id, java.util.Arrays.copyOf(arguments, arguments.length), composer, 0);
    }

    /** viewModel(modelClass, owner, factory, extras) */
    public static androidx.lifecycle.ViewModel I(Class modelClass, androidx.lifecycle.ViewModelStoreOwner owner, androidx.lifecycle.ViewModelProvider.Factory factory,
            androidx.lifecycle.viewmodel.CreationExtras extras, z0.o_2 composer) {
        return androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }
}
