package app.otp;

/**
 * Room's Instant converter, merged with small lambdas chosen by kind.
 */
public final class TimeConverters {
    public final int kind;

    public TimeConverters(int kind) {
        this.kind = kind;
    }
}
