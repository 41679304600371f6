/*
 * Holds one HealthCheckResult per AgentHealthCheck plus the time they were taken, and its
 * constructor rejects any list that is not exactly one result per check in the enum's declared
 * order. Because position then equals ordinal, getResult can index straight into the list. The
 * static withCheckedAt overloads either restamp an existing status or build one from bare
 * HealthCode values matched to checks by position. isHealthy scans the results for any that need
 * attention or were not run.
 */
package app.agent;

import D5.q_2;
import Q5.i_2;
import health.HealthStatus;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.enums.EnumEntries;

public final class AgentHealthStatus {
    public static final int STABILITY;
    public final List checks;
    /**
     * May be null: the static initializer passes null, and hashCode counts a null time as 0.
     */
    public final Instant checkedAt;

    public AgentHealthStatus(List list, Instant instant) {
        this.checks = list;
        this.checkedAt = instant;
        // Collects each result's check in list order so the whole sequence can be compared with
        // AgentHealthCheck.ENTRIES in one equals call; a missing, repeated or misplaced check
        // makes the lists differ and throws IllegalArgumentException, after the fields are already
        // assigned.
        List listedChecks = new ArrayList(q_2.o0(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            listedChecks.add(((HealthCheckResult) it.next()).check);
        }
        EnumEntries checkOrder = AgentHealthCheck.ENTRIES;
        if (!listedChecks.equals(checkOrder)) {
            throw new IllegalArgumentException(("Нужны все проверки по одной в порядке " + checkOrder + ": " + listedChecks).toString());
        }
    }

    public static AgentHealthStatus withCheckedAt(AgentHealthStatus agentHealthStatus, Instant instant) {
        List list = agentHealthStatus.checks;
        agentHealthStatus.getClass();
        i_2.f(list, "checks");
        // The new status reuses the same checks list object, and the order check runs again on it.
        return new AgentHealthStatus(list, instant);
    }

    /** The status from one code per check, in the checks' order. */
    public static AgentHealthStatus withCheckedAt(List<HealthCode> codes, Instant instant) {
        List results = new ArrayList(codes.size());
        // Pairs codes.get(i) with the i-th declared check: more codes than checks makes
        // values()[i] throw ArrayIndexOutOfBoundsException, and fewer makes the constructor throw
        // IllegalArgumentException.
        for (int i = 0; i < codes.size(); i++) {
            results.add(new HealthCheckResult(AgentHealthCheck.values()[i], codes.get(i)));
        }
        return new AgentHealthStatus(results, instant);
    }

    public final HealthCheckResult getResult(AgentHealthCheck check) {
        i_2.f(check, "check");
        // Relies on the constructor's order rule, so the check with ordinal 2 sits at index 2.
        return (HealthCheckResult) this.checks.get(check.ordinal());
    }

    public final boolean isHealthy() {
        List list = this.checks;
        // Returns false on the first result whose status is ATTENTION or whose code is
        // CHECK_NOT_RUN; any other status counts as healthy, and an empty list gives true.
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                HealthCheckResult healthCheckResult = (HealthCheckResult) it.next();
                if (healthCheckResult.getStatus() == HealthStatus.ATTENTION || healthCheckResult.code == HealthCode.CHECK_NOT_RUN) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgentHealthStatus)) {
            return false;
        }
        AgentHealthStatus that = (AgentHealthStatus) other;
        if (!i_2.a(this.checks, that.checks)) {
            return false;
        }
        if (!i_2.a(this.checkedAt, that.checkedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.checks.hashCode() * 31;
        Instant instant = this.checkedAt;
        return result + (instant == null ? 0 : instant.hashCode());
    }

    @Override
    public final String toString() {
        return "AgentHealthStatus(checks=" + this.checks + ", checkedAt=" + this.checkedAt + ")";
    }

    static {
        STABILITY = 0;
        // Default status: every check in order, none of them run yet.
        EnumEntries checkOrder = AgentHealthCheck.ENTRIES;
        List defaultResults = new ArrayList(q_2.o0(checkOrder, 10));
        Iterator it = checkOrder.iterator();
        while (it.hasNext()) {
            AgentHealthCheck check = (AgentHealthCheck) it.next();
            defaultResults.add(new HealthCheckResult(check, HealthCode.CHECK_NOT_RUN));
        }
        new AgentHealthStatus(defaultResults, null);
    }
}
