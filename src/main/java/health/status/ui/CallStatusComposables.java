package health.status.ui;

/** Holds the prebuilt composable lambda for the status label. */
public abstract class CallStatusComposables {
    public static final H0.d_2 callStatusContent;

    static {
        CallStatusLabel label = CallStatusLabel.INSTANCE;
        // The single shared label instance is wrapped once, when the class loads.
        callStatusContent = new H0.d_2(2046680044, label, false);
    }
}
