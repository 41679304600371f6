/*
 * Immutable set of counts (total, sent, pending, withRecording) plus the latest send time, with
 * equals, hashCode and toString over all five fields.
 */
package app.agent;

import Q5.i_2;
import e0.M_2;

import java.time.Instant;

public final class DaySummary {
    public final int total;
    public final int sent;
    public final int pending;
    public final int withRecording;
    /**
     * Nullable; hashCode counts null as 0 and equals compares it through i_2.a.
     */
    public final Instant lastSentAt;

    /**
     * No checks: counts may be negative, and nothing requires sent plus pending to stay within
     * total.
     */
    public DaySummary(int total, int sent, int pending, int withRecording, Instant lastSentAt) {
        this.total = total;
        this.sent = sent;
        this.pending = pending;
        this.withRecording = withRecording;
        this.lastSentAt = lastSentAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DaySummary)) {
            return false;
        }
        DaySummary that = (DaySummary) other;
        if (this.total != that.total || this.sent != that.sent || this.pending != that.pending || this.withRecording != that.withRecording || !i_2.a(this.lastSentAt, that.lastSentAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31-based combination of the four counts in field order, with lastSentAt added last.
        int result = Integer.hashCode(this.total) * 31;
        int result2 = M_2.a(this.sent, result, 31);
        int result3 = M_2.a(this.pending, result2, 31);
        int result4 = M_2.a(this.withRecording, result3, 31);
        Instant instant = this.lastSentAt;
        return result4 + (instant == null ? 0 : instant.hashCode());
    }

    @Override
    public final String toString() {
        return "DaySummary(total=" + this.total + ", sent=" + this.sent + ", pending=" + this.pending + ", withRecording=" + this.withRecording + ", lastSentAt=" + this.lastSentAt + ")";
    }
}
