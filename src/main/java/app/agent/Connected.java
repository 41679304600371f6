/*
 * Wraps an AgentProfile as a value that is both a ConnectionState and an
 * app.recording.ConnectResult; equals, hashCode and toString depend on the profile alone, so two
 * instances with equal profiles are equal.
 */
package app.agent;

import Q5.i_2;

public final class Connected implements ConnectionState, app.recording.ConnectResult {
    public final AgentProfile profile;

    public Connected(AgentProfile profile) {
        i_2.f(profile, "profile");
        this.profile = profile;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Connected)) {
            return false;
        }
        if (!i_2.a(this.profile, ((Connected) other).profile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.profile.hashCode();
    }

    @Override
    public final String toString() {
        return "Connected(profile=" + this.profile + ")";
    }
}
