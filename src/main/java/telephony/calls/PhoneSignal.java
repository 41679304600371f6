package telephony.calls;

import java.time.Instant;
import java.util.ArrayList;

import app.agent.SimInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * state and at are checked non-null and number and sim may be null; activeSims must be non-null
 * for equals and hashCode to work.
 */
public final class PhoneSignal {
    public final PhoneState state;
    public final String number;
    public final Instant at;
    public final SimInfo sim;
    public final ArrayList activeSims;

    public PhoneSignal(PhoneState state, String number, Instant at, SimInfo sim, ArrayList activeSims) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(at, "at");
        this.state = state;
        this.number = number;
        this.at = at;
        this.sim = sim;
        this.activeSims = activeSims;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhoneSignal)) {
            return false;
        }
        PhoneSignal other = (PhoneSignal) o;
        PhoneState otherState = other.state;
        if (this.state != otherState) {
            return false;
        }
        if (!Intrinsics.areEqual(number, other.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(at, other.at)) {
            return false;
        }
        if (!Intrinsics.areEqual(sim, other.sim)) {
            return false;
        }
        // List equality depends on order, so the same SIMs in another order make two signals
        // unequal.
        if (!activeSims.equals(other.activeSims)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stateHash = state.hashCode() * 31;
        String number = this.number;
        int numberHash = (stateHash + (number == null ? 0 : number.hashCode())) * 31;
        int atHash = (at.hashCode() + numberHash) * 31;
        SimInfo sim = this.sim;
        int simHash = (atHash + (sim != null ? sim.hashCode() : 0)) * 31;
        return activeSims.hashCode() + simHash;
    }

    @Override
    public final String toString() {
        return "PhoneSignal(state=" + state + ", number=" + number + ", at=" + at + ", sim=" + sim
                + ", activeSims=" + activeSims + ")";
    }
}
