package app.agent;

/**
 * Уровень важности кода здоровья.
 */
public enum HealthLevel {
    /**
     * HealthCheckResult.getStatus switches over every level, so a new level needs a case there.
     */
    OK,

    INFO,

    ATTENTION,

    ERROR,
}
