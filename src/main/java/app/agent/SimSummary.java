package app.agent;

import java.time.Instant;

/** A SIM's calls of the day: how many, how many still wait to be sent, and when the last one was. */
public final class SimSummary {
    public final int count;
    public final int pendingCount;
    public final Instant lastTime;

    public SimSummary(int count, int pendingCount, Instant lastTime) {
        this.count = count;
        this.pendingCount = pendingCount;
        this.lastTime = lastTime;
    }
}
