/*
 * Pairs a CallTracker with its list of ended CallSession objects, in the form SaveSnapshotLambda's
 * update function takes and returns; equals and hashCode cover both fields.
 */
package app.calllog;

import app.agent.CallSession;
import java.util.List;
import telephony.calls.CallTracker;

/**
 * A call tracker together with the list of its ended calls.
 */
public final class TrackerSnapshot {
    public final CallTracker tracker;
    public final List<CallSession> ended;

    public TrackerSnapshot(CallTracker tracker, List ended) {
        Q5.i_2.f(tracker, "tracker");
        Q5.i_2.f(ended, "ended");
        this.tracker = tracker;
        this.ended = ended;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackerSnapshot)) {
            return false;
        }
        TrackerSnapshot o = (TrackerSnapshot) other;
        return Q5.i_2.a(this.tracker, o.tracker) && Q5.i_2.a(this.ended, o.ended);
    }

    public final int hashCode() {
        // Combines the two hashes in the same order as equals: the tracker's hash times 31, plus
        // the hash of ended.
        return this.ended.hashCode() + (this.tracker.hashCode() * 31);
    }

    public final String toString() {
        return "TrackerSnapshot(tracker=" + this.tracker + ", ended=" + this.ended + ")";
    }
}
