package app.agent;

/**
 * Only ATTENTION makes AgentHealthStatus.isHealthy return false.
 */
public enum HealthLevel {
    OK,
    ATTENTION,
    UNKNOWN,
    ;
}
