package app.agent;

import J5.a_2;

/**
 * Проверка здоровья агента. The order is the order of AgentHealthStatus.checks.
 */
public enum AgentHealthCheck {
    SERVER,
    CALL_ACCESS,
    RECORDINGS_FOLDER,
    BACKGROUND;

    public static final a_2 ENTRIES = new a_2(values());
}
