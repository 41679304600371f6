/*
 * Refusal outcome of clickRun, carrying the first rule refuseReason found broken. The ledger
 * returned with it is the pruned one, with no dial recorded.
 */
package app.dialer;

public final class Refuse implements CommandResult {
    public final RefuseReason reason;

    public Refuse(RefuseReason reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof Refuse) && this.reason == ((Refuse) other).reason;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Refuse(reason=" + this.reason + ')';
    }
}
