package tasks;

import app.diagnostics.DiagnosticsContext;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** Reads the whole agent log on its executor; no file yet gives an empty text. */
public final class StateReader implements Callable<String> {
    public final int kind;
    public final DiagnosticsContext context;

    public StateReader(int kind, DiagnosticsContext context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final String call() throws Exception {
        return context.file.exists() ? new String(Files.readAllBytes(context.file.toPath()), StandardCharsets.UTF_8) : "";
    }
}
