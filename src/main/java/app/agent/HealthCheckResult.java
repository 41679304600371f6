/*
 * Pairs one health check with a result code and refuses any code that belongs to a different
 * check. getStatus collapses the code's level into a HealthStatus.
 */
package app.agent;

import health.HealthStatus;
import kotlin.jvm.internal.Intrinsics;

/**
 * Результат одной проверки здоровья агента.
 */
public final class HealthCheckResult {
    public final AgentHealthCheck check;

    /** Код результата. Его проверка должна совпадать с [check], кроме [HealthCode.CHECK_NOT_RUN]. */
    public final HealthCode code;

    public HealthCheckResult(AgentHealthCheck check, HealthCode code) {
        Intrinsics.checkNotNullParameter(check, "check");
        Intrinsics.checkNotNullParameter(code, "code");
        this.check = check;
        this.code = code;
        // A code must name this same check, and the only exception is CHECK_NOT_RUN. For example,
        // SERVER_OK with CALL_ACCESS throws, CONNECTED with any check throws because its check is
        // null, and CHECK_NOT_RUN is accepted with any check.
        if (code != HealthCode.CHECK_NOT_RUN && code.check != check) {
            String message = "Код " + code + " не описывает проверку " + check;
            throw new IllegalArgumentException(message.toString());
        }
    }

    /** Сводный статус проверки по уровню кода. */
    public final HealthStatus getStatus() {
        // INFO becomes UNKNOWN, and ERROR merges into ATTENTION, so the status alone cannot tell
        // an error from a warning.
        return switch (code.level) {
            case OK -> HealthStatus.OK;
            case INFO -> HealthStatus.UNKNOWN;
            case ATTENTION, ERROR -> HealthStatus.ATTENTION;
        };
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HealthCheckResult that)) return false;
        return this.check == that.check && this.code == that.code;
    }

    @Override
    public int hashCode() {
        return 31 * check.hashCode() + this.code.hashCode();
    }

    @Override
    public String toString() {
        return "HealthCheckResult(check=" + this.check + ", code=" + this.code + ")";
    }
}
