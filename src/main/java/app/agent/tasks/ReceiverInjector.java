package app.agent.tasks;

import io.lormevan.agent.lifecycle.PhoneStateReceiver;
import io.lormevan.agent.lifecycle.SystemEventsReceiver;

/** The app component's injector of the manifest receivers (Hilt's generated injector interface). */
public interface ReceiverInjector {
    void injectReceiver(SystemEventsReceiver receiver);

    void injectReceiver(PhoneStateReceiver receiver);
}
