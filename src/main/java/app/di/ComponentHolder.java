package app.di;

import app.agent.services.ServiceEntryPoint;
import app.agent.tasks.ServiceInjector;

/**
 * Thin holder of the app component, exposed under the service injection and entry point
 * interfaces.
 */
public final class ComponentHolder implements I4.a_2, ServiceInjector, ServiceEntryPoint {
    public final AppComponent component;

    public ComponentHolder(AppComponent appComponent) {
        this.component = appComponent;
    }
}
