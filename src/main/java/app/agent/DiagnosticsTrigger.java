package app.agent;

/**
 * Повод отправки диагностического отчёта ({@link DiagnosticsReport#trigger}).
 */
public enum DiagnosticsTrigger {
    /**
     * Every report carries one trigger; the report constructor rejects null.
     */
    SCHEDULED,
    STATE_CHANGED,
    MANUAL,
}
