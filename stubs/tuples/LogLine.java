/* Stand-in: kotlin.Pair under an invented name. */
package tuples;

public final class LogLine {
    public final Object first;
    public final Object second;

    public LogLine(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }
}
