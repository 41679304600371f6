/*
 * Failed outcome for a message that Google did not accept; the shared GOOGLE_REJECTED instance
 * carries the user-facing text with success false.
 */
package app.push2;

public final class GoogleRejected extends PushResult {
    public static final GoogleRejected GOOGLE_REJECTED = new GoogleRejected("Google не принял сообщение", false);

    public GoogleRejected(String message, boolean success) {
        super(message, success);
    }

    /**
     * Every GoogleRejected equals any other, whatever its message or success flag.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof GoogleRejected;
    }

    @Override
    public int hashCode() {
        return 697816567;
    }

    @Override
    public String toString() {
        return "GoogleRejected";
    }
}
