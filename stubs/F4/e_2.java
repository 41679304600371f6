/* Stand-in: the view-model component with HiltViewModelFactory.ViewModelFactoriesEntryPoint under its minified name. */
package F4;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public interface e_2 extends ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
