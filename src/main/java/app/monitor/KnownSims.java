/*
 * Holds the SIM slots read from the system. Equality, the hash and the text form all come from the
 * slot list alone.
 */
package app.monitor;

import java.util.List;
import java.util.Objects;

public final class KnownSims implements CollectLambda {
    public final List<SimSlot> slots;

    public KnownSims(List<SimSlot> slots) {
        this.slots = slots;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KnownSims)) {
            return false;
        }
        KnownSims other = (KnownSims) o;
        return Objects.equals(slots, other.slots);
    }

    @Override
    public final int hashCode() {
        return slots.hashCode();
    }

    @Override
    public final String toString() {
        // The text form starts with "Known", not the class name.
        return "Known(slots=" + slots + ")";
    }
}
