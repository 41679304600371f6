/*
 * Immutable click-to-call request as ClickLedger.clickRun reads it. `to` is the number to dial,
 * `callId` keys the command for duplicate and rate checks, and `slot` is optional text limited to
 * blank, "1" or "2".
 */
package app.dialer;

import java.util.Objects;

public final class ClickCommand {
    public final String to;
    public final String callId;
    /**
     * Raw text: clickRun trims and parses it, and null or blank becomes slot 0.
     */
    public final String slot;

    public ClickCommand(String to, String callId, String slot) {
        this.to = to;
        this.callId = callId;
        this.slot = slot;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickCommand)) {
            return false;
        }
        ClickCommand clickCommand = (ClickCommand) other;
        return Objects.equals(this.to, clickCommand.to) && Objects.equals(this.callId, clickCommand.callId) && Objects.equals(this.slot, clickCommand.slot);
    }

    @Override
    public final int hashCode() {
        // Hashes each field with null counted as 0, so commands with missing fields still hash
        // consistently with equals.
        String to = this.to;
        int hash = (to == null ? 0 : to.hashCode()) * 31;
        String callId = this.callId;
        int hash2 = (hash + (callId == null ? 0 : callId.hashCode())) * 31;
        String slot = this.slot;
        return hash2 + (slot != null ? slot.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ClickCommand(to=" + this.to + ", callId=" + this.callId + ", slot=" + this.slot + ')';
    }
}
