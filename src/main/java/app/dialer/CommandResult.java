package app.dialer;

/** Решение по команде click-to-call: {@link Dial} или {@link Refuse}. */
public interface CommandResult {
}
