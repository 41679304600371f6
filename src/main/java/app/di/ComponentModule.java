/*
 * Holds the app component and an activity-retained ScopedComponent for an activity. a() lists the
 * six view-model class names as a map of name to TRUE, wrapped by LazyClassKeyMap.
 * MainActivityResultCallback reaches the app component through the component field.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

public final class ComponentModule implements ActivityComponent, F4.g, GeneratedComponent, ComponentOwner {
    public final AppComponent component;
    public final ScopedComponent context;

    public ComponentModule(AppComponent appComponent, ScopedComponent scopedComponent) {
        this.component = appComponent;
        this.context = scopedComponent;
    }

    // Map keyed by class name, every value TRUE
    public final Map a() {
        H2.i_2 mapBuilder = new H2.i_2(6);
        Boolean present = Boolean.TRUE;
        Map contributions = mapBuilder.a;
        // These six names match the keys in ProviderFields.getHiltViewModelMap one for one, so a
        // view model added on one side needs the same name on the other.
        contributions.put("recordinglist.RecordingListViewModel", present);
        contributions.put("app.permissions.SetupViewModel", present);
        contributions.put("details.CallDetailsViewModel", present);
        contributions.put("app.signin.SignInViewModel", present);
        contributions.put("app.settings.ui.SimViewModel", present);
        contributions.put("health.status.ui.StatusViewModel", present);
        // Six entries are always put, so the empty branch is never taken here; the result is an
        // unmodifiable view.
        Map map = contributions.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(contributions);
        return LazyClassKeyMap.of(map);
    }
}
