package app.settings.ui;

/** The diagnostics-send state kept in {@link SettingsUiState}: idle, {@link RecordingSource} (sending) or {@link Finished}. */
public interface Diagnostics extends DiagnosticsState {
    /** Nothing sent yet. */
    Diagnostics IDLE = new Diagnostics() {
        @Override
        public String toString() {
            return "Idle";
        }
    };
}
