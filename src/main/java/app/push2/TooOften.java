/*
 * Failed outcome for checks made too often, carrying the seconds to wait; the message embeds that
 * number, so 12 gives "повторите через 12 с".
 */
package app.push2;

/**
 * Проверки слишком частые: повторить можно не раньше чем через seconds секунд.
 */
public final class TooOften extends PushResult {
    public final long seconds;

    public TooOften(long seconds) {
        super("Слишком часто, повторите через " + seconds + " с", false);
        this.seconds = seconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TooOften)) return false;
        // Only seconds is compared; the message comes from it, so two objects with equal waits
        // also have equal text.
        return seconds == ((TooOften) other).seconds;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds);
    }

    @Override
    public String toString() {
        return "TooOften(seconds=" + seconds + ")";
    }
}
