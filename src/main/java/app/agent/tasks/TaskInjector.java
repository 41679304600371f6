package app.agent.tasks;

/** A generated injector interface on the app component (Hilt); the app component fills its targets' fields directly. */
public interface TaskInjector {
}
