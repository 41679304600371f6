package app.agent.tasks;

import io.lormevan.agent.lifecycle.SystemEventsReceiver;

/** The app component's injector of SystemEventsReceiver (Hilt's generated injector interface). */
public interface ReceiverInjector {
    void injectReceiver(SystemEventsReceiver receiver);
}
