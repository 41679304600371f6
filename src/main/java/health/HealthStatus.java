package health;

/**
 * Only ATTENTION makes AgentHealthStatus.isHealthy return false.
 */
public enum HealthStatus {
    OK,
    ATTENTION,
    UNKNOWN,
    ;
}
