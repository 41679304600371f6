package app.calls;

import app.agent.CallDirection;
import app.agent.RecordingStatus;
import app.agent.SimInfo;

/** One demo call: when it happened (days ago, local "HH:mm"), with whom, how long, and its recording. */
public final class CallRecord {
    public final String number;
    public final CallDirection direction;
    public final long daysAgo;
    public final String time;
    public final long durationSeconds;
    public final RecordingStatus recording;
    /** Waits to be sent in the ATTENTION scenario. */
    public final boolean needsAttention;
    /** Shown without a SIM. */
    public final boolean hideSim;
    /** Null: the default SIM. */
    public final SimInfo sim;

    public CallRecord(String number, CallDirection direction, long daysAgo, String time, long durationSeconds,
            RecordingStatus recording, boolean needsAttention, boolean hideSim, SimInfo sim) {
        this.number = number;
        this.direction = direction;
        this.daysAgo = daysAgo;
        this.time = time;
        this.durationSeconds = durationSeconds;
        this.recording = recording;
        this.needsAttention = needsAttention;
        this.hideSim = hideSim;
        this.sim = sim;
    }
}
