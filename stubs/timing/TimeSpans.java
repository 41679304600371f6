/* Stand-in: okhttp's checkDuration under an invented name: a timeout in whole milliseconds. */
package timing;

import java.util.concurrent.TimeUnit;

public final class TimeSpans {
    private TimeSpans() {
    }

    public static int of(long duration, TimeUnit unit) {
        if (duration < 0) throw new IllegalArgumentException("timeout < 0");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException("timeout too large.");
        if (millis == 0 && duration > 0) throw new IllegalArgumentException("timeout too small.");
        return (int) millis;
    }
}
