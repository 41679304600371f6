package app.agent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Проверка здоровья агента. The order is the order of AgentHealthStatus.checks.
 */
public enum AgentHealthCheck {
    SERVER,
    CALL_ACCESS,
    RECORDINGS_FOLDER,
    BACKGROUND;

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
