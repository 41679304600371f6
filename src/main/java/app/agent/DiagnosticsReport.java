/*
 * Immutable value holding one diagnostics snapshot: creation time, app version, health, work SIM,
 * pending count, an optional log, the trigger, the last call time and an optional auto-diagnostics
 * flag. The constructor rejects null for the five required fields, while appLog, lastCallAt and
 * autoDiagnostics may be null. equals compares all nine fields. hashCode folds the same nine
 * fields with multiplier 31 and counts each null as 0, so equal reports get equal hashes.
 */
package app.agent;

import kotlin.jvm.internal.Intrinsics;
import util.HashCodes;

import java.time.Instant;

/**
 * Диагностический отчёт агента.
 */
public final class DiagnosticsReport {
    /** Когда создан отчёт. */
    public final Instant createdAt;

    /** Версия установленного приложения. */
    public final String appVersion;

    public final AgentHealthStatus health;

    public final SimSlot workSim;

    /** Сколько записей ждут отправки. */
    public final int pendingCount;

    /**
     * May be null. equals, hashCode and toString all accept a null log.
     */
    public final String appLog;

    /** Повод отчёта. */
    public final DiagnosticsTrigger trigger;

    public final Instant lastCallAt;

    /**
     * Three states, true, false or null. A null flag equals only another null and hashes as 0.
     */
    public final Boolean autoDiagnostics;

    public DiagnosticsReport(
            Instant createdAt, String appVersion,
            AgentHealthStatus health, SimSlot workSim,
            int pendingCount, String appLog,
            DiagnosticsTrigger trigger, Instant lastCallAt,
            Boolean autoDiagnostics
    ) {
        // Only createdAt, appVersion, health, workSim and trigger are checked, and all of these
        // checks run before any field is assigned.
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(health, "health");
        Intrinsics.checkNotNullParameter(workSim, "workSim");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        this.createdAt = createdAt;
        this.appVersion = appVersion;
        this.health = health;
        this.workSim = workSim;
        this.pendingCount = pendingCount;
        this.appLog = appLog;
        this.trigger = trigger;
        this.lastCallAt = lastCallAt;
        this.autoDiagnostics = autoDiagnostics;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DiagnosticsReport that)) return false;
        if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) return false;
        if (!Intrinsics.areEqual(this.appVersion, that.appVersion)) return false;
        if (!Intrinsics.areEqual(this.health, that.health)) return false;
        // workSim and trigger are enum constants, so comparing by identity is enough.
        if (this.workSim != that.workSim) return false;
        if (this.pendingCount != that.pendingCount) return false;
        if (!Intrinsics.areEqual(this.appLog, that.appLog)) return false;
        if (this.trigger != that.trigger) return false;
        if (!Intrinsics.areEqual(this.lastCallAt, that.lastCallAt)) return false;
        if (!Intrinsics.areEqual(this.autoDiagnostics, that.autoDiagnostics)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash depends on the order in which fields are folded, so reordering these steps
        // changes every hash value. Any field added to equals must also be folded here, or equal
        // reports could hash differently.
        int result = HashCodes.addString(createdAt.hashCode() * 31, 31, appVersion);
        result = (health.hashCode() + result) * 31;
        result = (workSim.hashCode() + result) * 31;
        result = HashCodes.addInt(pendingCount, result, 31);
        String appLogVal = this.appLog;
        result = (result + (appLogVal == null ? 0 : appLogVal.hashCode())) * 31;
        result = (trigger.hashCode() + result) * 31;
        Instant lastCallVal = this.lastCallAt;
        result = (result + (lastCallVal == null ? 0 : lastCallVal.hashCode())) * 31;
        Boolean autoVal = this.autoDiagnostics;
        return result + (autoVal != null ? autoVal.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Embeds appLog verbatim, so the string grows with the length of the log.
        return "DiagnosticsReport(createdAt=" + createdAt + ", appVersion=" + appVersion + ", health=" + health
                + ", workSim=" + workSim + ", pendingCount=" + pendingCount + ", appLog=" + appLog
                + ", trigger=" + trigger + ", lastCallAt=" + lastCallAt
                + ", autoDiagnostics=" + autoDiagnostics + ")";
    }
}
