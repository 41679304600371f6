/*
 * Fills an AgentService's fields from one AppComponent. AppComponent.serviceComponentBuilder makes
 * a new holder on each build, and injectAgentService reads keys 22, 7, 11, 58, 36 and 39 through
 * the component's fields and static helpers.
 */
package app.di;

import app.agent.services.ServiceEntryPoint;
import app.agent.tasks.ServiceInjector;
import app.monitor.ConnectivityChecker;
import app.monitor.LocalDayProvider;
import app.settings.SettingsStore;
import dagger.hilt.internal.GeneratedComponent;
import io.lormevan.agent.lifecycle.AgentService;
import sync.UploadScheduler;

public final class ComponentHolder implements GeneratedComponent, ServiceInjector, ServiceEntryPoint {
    public final AppComponent component;

    public ComponentHolder(AppComponent appComponent) {
        this.component = appComponent;
    }

    /** Fills the agent service's fields from the app component. */
    @Override
    public final void injectAgentService(AgentService service) {
        AppComponent c = this.component;
        // Goes through provideService, so health gets key 22.
        service.health = AppComponent.provideService(c);
        service.connection = (SettingsStore) c.provider7.get();
        // A DAO from key 11's database, via provideDatabaseDao.
        service.dao = AppComponent.provideDatabaseDao(c);
        service.today = (LocalDayProvider) c.localDayProvider.get();
        service.drain = (UploadScheduler) c.drainProvider.get();
        // connectivityChecker is key 39.
        service.network = (ConnectivityChecker) c.connectivityChecker.get();
    }
}
