package health.status.ui;

/** Nothing sent yet from the status screen. */
public final class SendIdle implements SendResult {
    public static final SendIdle INSTANCE = new SendIdle();

    private SendIdle() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
