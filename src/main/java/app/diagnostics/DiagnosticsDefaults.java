package app.diagnostics;

import java.time.Duration;

public abstract class DiagnosticsDefaults {
    /**
     * Fifteen minutes, built once at class load; Duration is immutable, so sharing it is fine.
     */
    public static final Duration DEFAULT_INTERVAL;

    static {
        Duration ofMinutes = Duration.ofMinutes(15L);
        Q5.i_2.e(ofMinutes, "ofMinutes(...)");
        DEFAULT_INTERVAL = ofMinutes;
    }
}
