/*
 * Successful outcome for a push that arrived. It holds the elapsed milliseconds and whether the
 * priority was lowered, and it builds the message from both.
 */
package app.push2;

import format.BuilderFormat;
import kotlin.ranges.RangesKt;

/**
 * Push пришёл за elapsedMs миллисекунд.
 * downgraded означает, что приоритет push-а был понижен.
 */
public final class Received extends PushResult {
    public final long elapsedMs;
    public final boolean downgraded;

    public Received(long elapsedMs, boolean downgraded) {
        super(describe(elapsedMs, downgraded), true);
        this.elapsedMs = elapsedMs;
        this.downgraded = downgraded;
    }

    private static String describe(long elapsedMs, boolean downgraded) {
        // Clamps negatives to zero, then rounds half up to tenths of a second: 1234 ms gives
        // (1234+50)/100 = 12, 1250 gives 13, and −5 gives 0.
        final long ms = (RangesKt.coerceAtLeast(elapsedMs, 0L) + 50) / 100;   // в десятых долях секунды
        // Prints whole seconds and tenths with a comma, so 12 becomes "1,2 с"; the priority note
        // is added only when downgraded.
        return "Push получен за " + (ms / 10) + "," + (ms % 10) + " с"
                + (downgraded ? " (приоритет понижен)" : "");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Received)) return false;
        Received received = (Received) other;
        if (elapsedMs != received.elapsedMs) return false;
        return downgraded == received.downgraded;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual 31 multiplier, which stays consistent with equals.
        int result = Long.hashCode(elapsedMs) * 31;
        return Boolean.hashCode(downgraded) + result;
    }

    @Override
    public String toString() {
        return BuilderFormat.appendAndClose(new StringBuilder("Received(elapsedMs=").append(elapsedMs)
                .append(", downgraded="), downgraded, ')');
    }
}
