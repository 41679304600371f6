/*
 * View-model component built by ScopedComponent. It holds six ServiceProviders and hands Hilt a
 * map from view-model class to provider, keyed by the same six class names ComponentModule lists.
 * Its assisted map is always empty.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProviderFields implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Set by ScopedComponent's builder to ServiceProviders for keys 0 to 5 with third argument 1;
     * provider4, for example, is key 3 and serves SignInViewModel.
     */
    public ServiceProvider provider1;
    public ServiceProvider provider2;
    public ServiceProvider provider3;
    public ServiceProvider provider4;
    public ServiceProvider provider5;
    public ServiceProvider provider6;

    /** The view models' providers by class, under the names ComponentModule lists. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // LinkedHashMap keeps these six in insertion order.
        Map<String, Object> byName = new LinkedHashMap<>();
        byName.put("recordinglist.RecordingListViewModel", provider1);
        byName.put("app.permissions.SetupViewModel", provider2);
        byName.put("details.CallDetailsViewModel", provider3);
        byName.put("app.signin.SignInViewModel", provider4);
        byName.put("app.settings.ui.SimViewModel", provider5);
        byName.put("health.status.ui.StatusViewModel", provider6);
        // The raw cast hands the name-keyed LazyClassKeyMap back as the declared class-keyed map.
        return (Map) LazyClassKeyMap.of(byName);
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
