/*
 * Activity-retained component over the AppComponent. It keeps one J4.a_2.b-wrapped HelperProvider
 * and builds view-model components, each a new ProviderFields whose six ServiceProviders use keys
 * 0 to 5 with third argument 1.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ScopedComponent implements ActivityRetainedComponent, G4.e_2, GeneratedComponent {
    public final AppComponent component;
    public final J4.c_2 helperProvider;
    public final ScopedComponent self;

    public ScopedComponent(AppComponent appComponent) {
        // Assigned first; equal to this.
        this.self = this;
        this.component = appComponent;
        // One HelperProvider per ScopedComponent, so each retained component has its own.
        this.helperProvider = J4.a_2.b(new HelperProvider());
    }

    /** Hilt's view-model component: the six view models' providers over the app component. */
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelComponentBuilder() {
        final AppComponent app = this.component;
        return new dagger.hilt.android.internal.builders.ViewModelComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
                // The handle is ignored and the builder returns itself unchanged.
                return this;
            }

            @Override
            public dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
                // Ignored like the handle, so the built component depends only on the app
                // component.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                // Each build gives a new ProviderFields with new ServiceProviders; keys 0 to 5
                // follow ComponentModule's name order, so key 2 serves CallDetailsViewModel and
                // key 5 serves StatusViewModel.
                ProviderFields fields = new ProviderFields();
                fields.provider1 = new ServiceProvider(app, 0, 1);
                fields.provider2 = new ServiceProvider(app, 1, 1);
                fields.provider3 = new ServiceProvider(app, 2, 1);
                fields.provider4 = new ServiceProvider(app, 3, 1);
                fields.provider5 = new ServiceProvider(app, 4, 1);
                fields.provider6 = new ServiceProvider(app, 5, 1);
                return fields;
            }
        };
    }
}
