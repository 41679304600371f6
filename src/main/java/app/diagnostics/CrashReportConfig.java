package app.diagnostics;

import java.io.File;

/**
 * Pairs the crash marker file with the context whose executor the crash handler waits on.
 */
public final class CrashReportConfig {
    public final DiagnosticsContext store;
    public final File file;

    public CrashReportConfig(File file, DiagnosticsContext store) {
        this.file = file;
        this.store = store;
    }
}
