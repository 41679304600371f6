package app.monitor;

/** SIM-карты не прочитать: нет разрешения, нет SubscriptionManager или доступ запрещён. */
public final class CollectContinuation implements CollectLambda {
    public static final CollectContinuation INSTANCE = new CollectContinuation();

    private CollectContinuation() {
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
