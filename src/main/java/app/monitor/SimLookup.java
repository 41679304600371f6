/*
 * Holds the result of matching a call to a SIM: the chosen SimInfo or null, the active list, and a
 * text tag for how it was found. Equality and the hash compare all three fields.
 */
package app.monitor;

import app.agent.SimInfo;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Найденная для звонка SIM (или `null`), список активных SIM и [how] — как именно она была определена.
 */
public final class SimLookup {
    public final SimInfo sim;
    /**
     * A raw ArrayList, so this class does not fix the element type.
     */
    public final ArrayList active;
    public final String how;

    public SimLookup(SimInfo sim, ArrayList active, String how) {
        this.sim = sim;
        this.active = active;
        this.how = how;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SimLookup)) {
            return false;
        }
        SimLookup other = (SimLookup) o;
        if (!Objects.equals(sim, other.sim)) {
            return false;
        }
        if (!active.equals(other.active)) {
            return false;
        }
        return Objects.equals(how, other.how);
    }

    @Override
    public final int hashCode() {
        // Only sim may be null here; active and how are dereferenced directly in hashCode, and
        // active also in equals, so both must be non-null.
        int result = (sim == null ? 0 : sim.hashCode()) * 31;
        result = (active.hashCode() + result) * 31;
        return how.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text form starts with "CallSimLookup", not the class name.
        return new StringBuilder("CallSimLookup(sim=")
            .append(sim)
            .append(", active=")
            .append(active)
            .append(", how=")
            .append(how)
            .append(")")
            .toString();
    }
}
