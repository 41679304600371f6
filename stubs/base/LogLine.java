/* Stand-in: kotlin.Pair (final) under an invented name. */
package base;

public final class LogLine {
    public final Object first;
    public final Object second;

    public LogLine(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
