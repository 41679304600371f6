package health.status.ui;

/** The waiting calls were sent. */
public final class SentResult implements SendResult {
    public static final SentResult INSTANCE = new SentResult();

    private SentResult() {
    }

    @Override
    public String toString() {
        return "Sent";
    }
}
