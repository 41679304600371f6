/*
 * Immutable record of a call that clickRun dialed: the command's call id, the trimmed number and
 * the dial instant. The ledger keeps it for under placedMaxAge. dial consumes it when a session's
 * start time and digits match, linking that session to callId.
 */
package app.dialer;

import java.time.Instant;
import java.util.Objects;

public final class PlacedCall {
    public final String callId;
    public final String number;
    public final Instant placedAt;

    public PlacedCall(String callId, String number, Instant placedAt) {
        this.callId = callId;
        this.number = number;
        this.placedAt = placedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlacedCall)) {
            return false;
        }
        PlacedCall placedCall = (PlacedCall) other;
        return Objects.equals(this.callId, placedCall.callId) && Objects.equals(this.number, placedCall.number) && Objects.equals(this.placedAt, placedCall.placedAt);
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes with factor 31, dereferencing each field.
        return this.placedAt.hashCode() + ((this.number.hashCode() + (this.callId.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PlacedCall(callId=" + this.callId + ", number=" + this.number + ", placedAt=" + this.placedAt + ')';
    }
}
