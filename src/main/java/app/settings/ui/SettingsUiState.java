/*
 * Holds an immutable snapshot of the settings screen. It covers the agent profile, health, work
 * SIM, upload settings, two flags, diagnostics, the SIM list, auto-diagnostics and a push check.
 * equals, hashCode and toString all cover the same ten fields in declaration order. The two stay
 * consistent, with profile as the only field treated as possibly null.
 */
package app.settings.ui;

import java.util.List;

import app.agent.AgentProfile;
import app.agent.AgentHealthStatus;
import app.agent.SimSlot;
import app.agent.UploadSettings;
import app.push2.CollectLambda;

public final class SettingsUiState {
    /**
     * The only object field not passed to Q5.i_2.f in the constructor; hashCode maps a null
     * profile to 0.
     */
    public final AgentProfile profile;
    public final AgentHealthStatus health;
    public final SimSlot workSim;
    public final UploadSettings upload;
    public final boolean rechecking;
    public final boolean confirmingDisconnect;
    public final Diagnostics diagnostics;
    /**
     * The list is compared with Q5.i_2.a and hashed through the List's own hashCode.
     */
    public final List sims;
    public final boolean autoDiagnostics;
    public final CollectLambda pushCheck;

    public SettingsUiState(AgentProfile profile, AgentHealthStatus health, SimSlot workSim, UploadSettings upload, boolean rechecking, boolean confirmingDisconnect, Diagnostics diagnostics, List sims, boolean autoDiagnostics, CollectLambda pushCheck) {
        // Six of the object arguments are passed with their names to Q5.i_2.f. hashCode calls
        // hashCode on each of them directly, so a null there would throw NullPointerException.
        Q5.i_2.f(health, "health");
        Q5.i_2.f(workSim, "workSim");
        Q5.i_2.f(upload, "upload");
        Q5.i_2.f(diagnostics, "diagnostics");
        Q5.i_2.f(sims, "sims");
        Q5.i_2.f(pushCheck, "pushCheck");
        this.profile = profile;
        this.health = health;
        this.workSim = workSim;
        this.upload = upload;
        this.rechecking = rechecking;
        this.confirmingDisconnect = confirmingDisconnect;
        this.diagnostics = diagnostics;
        this.sims = sims;
        this.autoDiagnostics = autoDiagnostics;
        this.pushCheck = pushCheck;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsUiState)) {
            return false;
        }
        SettingsUiState otherState = (SettingsUiState) other;
        AgentProfile otherProfile = otherState.profile;
        if (!Q5.i_2.a(this.profile, otherProfile)) {
            return false;
        }
        if (!Q5.i_2.a(this.health, otherState.health)) {
            return false;
        }
        // workSim is compared by reference, unlike the other object fields.
        if (this.workSim != otherState.workSim) {
            return false;
        }
        if (!Q5.i_2.a(this.upload, otherState.upload)) {
            return false;
        }
        if (this.rechecking != otherState.rechecking) {
            return false;
        }
        if (this.confirmingDisconnect != otherState.confirmingDisconnect) {
            return false;
        }
        if (!Q5.i_2.a(this.diagnostics, otherState.diagnostics)) {
            return false;
        }
        if (!Q5.i_2.a(this.sims, otherState.sims)) {
            return false;
        }
        if (this.autoDiagnostics != otherState.autoDiagnostics) {
            return false;
        }
        if (!Q5.i_2.a(this.pushCheck, otherState.pushCheck)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AgentProfile profileValue = this.profile;
        // Each step adds the next field's hash and multiplies by 31. With a null profile, h is 0,
        // so h_ becomes health.hashCode() * 31.
        int h = (profileValue == null ? 0 : profileValue.hashCode()) * 31;
        int h_ = (this.health.hashCode() + h) * 31;
        int h_2 = (this.workSim.hashCode() + h_) * 31;
        // The boolean fields enter through e0.M_2.c with the running value and 31, keeping the
        // same chain pattern.
        int c = e0.M_2.c((this.upload.hashCode() + h_2) * 31, 31, this.rechecking);
        int c_ = e0.M_2.c(c, 31, this.confirmingDisconnect);
        int h_3 = (this.diagnostics.hashCode() + c_) * 31;
        int c_2 = e0.M_2.c((this.sims.hashCode() + h_3) * 31, 31, this.autoDiagnostics);
        // pushCheck is added last without a further multiply by 31.
        return this.pushCheck.hashCode() + c_2;
    }

    @Override
    public final String toString() {
        // Fields are printed in constructor order, and a null profile prints as "null".
        return "SettingsUiState(profile=" + this.profile + ", health=" + this.health + ", workSim=" + this.workSim + ", upload=" + this.upload + ", rechecking=" + this.rechecking + ", confirmingDisconnect=" + this.confirmingDisconnect + ", diagnostics=" + this.diagnostics + ", sims=" + this.sims + ", autoDiagnostics=" + this.autoDiagnostics + ", pushCheck=" + this.pushCheck + ")";
    }
}
