/* Stand-in: kotlin.Pair under an invented name, its parts named time and text. */
package core;

public final class LogLine {
    public final Object time;
    public final Object text;

    public LogLine(Object time, Object text) {
        this.time = time;
        this.text = text;
    }
}
