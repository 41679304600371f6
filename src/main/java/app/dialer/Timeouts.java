/*
 * Time limits for ClickLedger: maximum command age, tolerance for future send times, the gap
 * between dials, and the window for the dial count.
 */
package app.dialer;

import java.time.Duration;

public abstract class Timeouts {
    public static final Duration commandTimeout;
    public static final Duration dialCooldown;
    public static final Duration pushWindow;
    public static final Duration resetInterval;
    public static final Duration retentionPeriod;

    static {
        commandTimeout = Duration.ofSeconds(30L);
        pushWindow = Duration.ofMinutes(1L);
        dialCooldown = Duration.ofSeconds(5L);
        resetInterval = Duration.ofHours(1L);
        retentionPeriod = Duration.ofDays(1L);
    }
}
