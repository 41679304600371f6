/*
 * Seven final fields hold what the status screen draws, compared field by field;
 * StatusUiStateCreator copies five of them and replaces send and clickToCall.
 */
package health.status.ui;

import app.agent.AgentHealthStatus;
import app.agent.AgentProfile;
import app.agent.DaySummary;
import app.agent.SimSlot;

import app.dialer.PushStatus;

import java.util.List;
import java.util.Objects;

/** Everything the status screen renders. */
public final class StatusUiState {
    public final AgentHealthStatus health;
    public final DaySummary day;
    public final AgentProfile profile;
    public final SimSlot workSim;
    public final List recent;
    public final SendResult send;
    public final PushStatus clickToCall;

    public StatusUiState(AgentHealthStatus health, DaySummary day, AgentProfile profile, SimSlot workSim, List recent,
            SendResult send, PushStatus clickToCall) {
        this.health = health;
        this.day = day;
        this.profile = profile;
        this.workSim = workSim;
        this.recent = recent;
        this.send = send;
        this.clickToCall = clickToCall;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StatusUiState)) {
            return false;
        }
        StatusUiState other = (StatusUiState) o;
        if (!Objects.equals(health, other.health)) {
            return false;
        }
        if (!Objects.equals(day, other.day)) {
            return false;
        }
        if (!Objects.equals(profile, other.profile)) {
            return false;
        }
        // workSim and clickToCall are compared with == rather than equals, so they match only as
        // the same instance; the other fields go through Objects.equals and may be null on both
        // sides.
        if (workSim != other.workSim) {
            return false;
        }
        if (!Objects.equals(recent, other.recent)) {
            return false;
        }
        if (!Objects.equals(send, other.send)) {
            return false;
        }
        return clickToCall == other.clickToCall;
    }

    @Override
    public final int hashCode() {
        // A fold using 31 as the multiplier, where int overflow wraps silently: hashes 1 and 2
        // followed by a null profile give 31, then (2 + 31) * 31 = 1023, then 1023 * 31 = 31713.
        // Only profile is null-checked, so every other field must be non-null here, even though
        // equals accepts nulls.
        int result = health.hashCode() * 31;
        result = (day.hashCode() + result) * 31;
        result = (result + (profile == null ? 0 : profile.hashCode())) * 31;
        result = (workSim.hashCode() + result) * 31;
        result = (recent.hashCode() + result) * 31;
        result = (send.hashCode() + result) * 31;
        return clickToCall.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "StatusUiState(health=" + health + ", day=" + day + ", profile=" + profile + ", workSim=" + workSim
                + ", recent=" + recent + ", send=" + send + ", clickToCall=" + clickToCall + ")";
    }
}
