package app.settings.ui;

/** The diagnostics report is being sent. */
public final class RecordingSource implements Diagnostics {
    public static final RecordingSource INSTANCE = new RecordingSource();

    private RecordingSource() {
    }

    @Override
    public String toString() {
        return "Sending";
    }
}
