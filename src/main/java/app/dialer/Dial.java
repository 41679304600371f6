/*
 * Immutable Dial outcome of clickRun. It carries the trimmed number, the slot (0 when none was
 * given, otherwise 1 or 2) and the command's callId, which onDialFailure uses to withdraw the dial
 * from the ledger.
 */
package app.dialer;

import java.util.Objects;

public final class Dial implements CommandResult {
    public final String number;
    public final int slot;
    public final String callId;

    /**
     * Parameters come in the order slot, number, callId, unlike the field order.
     */
    public Dial(int slot, String number, String callId) {
        this.number = number;
        this.slot = slot;
        this.callId = callId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Dial)) {
            return false;
        }
        Dial dial = (Dial) other;
        return Objects.equals(this.number, dial.number) && this.slot == dial.slot && Objects.equals(this.callId, dial.callId);
    }

    @Override
    public final int hashCode() {
        return (((this.number.hashCode() * 31) + Integer.hashCode(this.slot)) * 31) + this.callId.hashCode();
    }

    @Override
    public final String toString() {
        return "Dial(number=" + this.number + ", slot=" + this.slot + ", callId=" + this.callId + ')';
    }
}
