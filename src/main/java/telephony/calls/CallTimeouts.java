package telephony.calls;

import java.time.Duration;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared durations: LONG_INTERVAL is 15 seconds, three times SHORT_INTERVAL at 5 seconds.
 */
public abstract class CallTimeouts {
    public static final Duration LONG_INTERVAL;
    public static final Duration SHORT_INTERVAL;

    static {
        Duration duration = Duration.ofSeconds(15L);
        Intrinsics.checkNotNullExpressionValue(duration, "ofSeconds(...)");
        LONG_INTERVAL = duration;
        Duration duration1 = Duration.ofSeconds(5L);
        Intrinsics.checkNotNullExpressionValue(duration1, "ofSeconds(...)");
        SHORT_INTERVAL = duration1;
    }
}
