/*
 * Failed outcome for a push that never reached the phone; NOT_RECEIVED is the shared instance, and
 * its message cites a 30-second limit.
 */
package app.push2;

/** Push не пришёл на телефон за 30 секунд. */
public final class NotReceived extends PushResult {
    public static final NotReceived NOT_RECEIVED = new NotReceived("Push не пришёл за 30 с", false);

    public NotReceived(String message, boolean success) {
        super(message, success);
    }

    /**
     * Equality is by type only; message and success are not compared.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof NotReceived;
    }

    @Override
    public int hashCode() {
        return -833150540;
    }

    @Override
    public String toString() {
        return "NotReceived";
    }
}
