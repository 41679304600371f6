/*
 * Immutable value linking a call id to the instant a session was matched to it. ClickLedger.dial
 * creates these and keys them by session id, and pruneExpired drops them once `at` is older than
 * linkRetention.
 */
package app.dialer;

import java.time.Instant;
import java.util.Objects;

public final class CallLink {
    public final String callId;
    /**
     * The instant the link was made; retention is measured from it.
     */
    public final Instant at;

    public CallLink(String callId, Instant at) {
        this.callId = callId;
        this.at = at;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallLink)) {
            return false;
        }
        CallLink callLink = (CallLink) other;
        return Objects.equals(this.callId, callLink.callId) && Objects.equals(this.at, callLink.at);
    }

    @Override
    public final int hashCode() {
        return this.at.hashCode() + (this.callId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CallLink(callId=" + this.callId + ", at=" + this.at + ')';
    }
}
