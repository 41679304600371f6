package app.agent.tasks;

import io.lormevan.agent.lifecycle.AgentService;

/** The service component's injector of AgentService (Hilt's generated injector interface). */
public interface ServiceInjector {
    void injectAgentService(AgentService service);
}
