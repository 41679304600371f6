package telephony.calls;

import java.util.List;

/**
 * One step of the call tracker: the tracker after it, the events of the step (CallEvent), the
 * calls it ended (CallSession) and the call it opened, if any.
 */
public final class CallTransition {
    public final CallTracker tracker;
    public final List events;
    public final List ended;
    public final CallLeg started;

    public CallTransition(CallTracker tracker, List events, List ended, CallLeg started) {
        Q5.i_2.f(tracker, "tracker");
        Q5.i_2.f(events, "events");
        Q5.i_2.f(ended, "ended");
        this.tracker = tracker;
        this.events = events;
        this.ended = ended;
        this.started = started;
    }

    /** Bit 2 gives no events, bit 4 no ended calls, bit 8 no opened call. */
    public CallTransition(CallTracker tracker, List events, List ended, CallLeg started, int mask) {
        this(tracker, (mask & 2) != 0 ? D5.x_2.L : events, (mask & 4) != 0 ? D5.x_2.L : ended, (mask & 8) != 0 ? null : started);
    }

    public final String toString() {
        return "CallTransition(tracker=" + this.tracker + ", events=" + this.events + ", ended=" + this.ended + ", started=" + this.started + ")";
    }
}
