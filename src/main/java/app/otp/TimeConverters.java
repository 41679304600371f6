package app.otp;

import java.time.Duration;
import java.time.Instant;

/**
 * Room's Instant converter, merged with small lambdas chosen by kind.
 */
public final class TimeConverters {
    public final int kind;

    public TimeConverters(int kind) {
        this.kind = kind;
    }

    // Room's converters: Instant as epoch millis, Duration as millis.
    public static Long fromInstant(Instant value) {
        return value == null ? null : value.toEpochMilli();
    }

    public static Instant toInstant(Long value) {
        return value == null ? null : Instant.ofEpochMilli(value);
    }

    public static Long fromDuration(Duration value) {
        return value == null ? null : value.toMillis();
    }

    public static Duration toDuration(Long value) {
        return value == null ? null : Duration.ofMillis(value);
    }
}
