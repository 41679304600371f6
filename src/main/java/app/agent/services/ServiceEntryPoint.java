package app.agent.services;

/** The service component as Hilt's service component manager builds it. */
public interface ServiceEntryPoint extends dagger.hilt.android.components.ServiceComponent {
}
