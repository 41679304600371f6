package telephony.calls;

import java.util.List;

/**
 * The live call state: the phone state and the calls still in progress. A new tracker is idle with
 * no calls.
 */
public final class CallTracker {
    public final PhoneState state;
    public final List calls;

    public CallTracker() {
        this(PhoneState.IDLE, D5.x_2.L);
    }

    public CallTracker(PhoneState state, List calls) {
        Q5.i_2.f(state, "state");
        Q5.i_2.f(calls, "calls");
        this.state = state;
        this.calls = calls;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallTracker)) {
            return false;
        }
        CallTracker o = (CallTracker) other;
        return this.state == o.state && Q5.i_2.a(this.calls, o.calls);
    }

    public final int hashCode() {
        return this.calls.hashCode() + (this.state.hashCode() * 31);
    }

    public final String toString() {
        return "CallTracker(state=" + this.state + ", calls=" + this.calls + ")";
    }
}
