package app.settings.ui;

/** The "send diagnostics" state as the settings row draws it. */
public interface DiagnosticsState {
}
