package app.diagnostics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * The agent log: a Timber tree that appends each line, stamped with its time, to files/logs/agent.log
 * on one background thread.
 */
public final class DiagnosticsContext extends Timber.Tree {
    public static final int CHUNK_SIZE = 1048576;
    private static final String LEVELS = "??VDIWEA";

    public final File file;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "agent-log");
        thread.setDaemon(true);
        return thread;
    });

    public DiagnosticsContext(File file) {
        this.file = file;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable error) {
        // LogSlicer reads the time back from the text before the first space.
        String line = Instant.now() + " " + LEVELS.charAt(Math.min(priority, 7)) + (tag == null ? "" : "/" + tag) + ": " + message + "\n";
        executor.execute(() -> append(line));
    }

    private void append(String line) {
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file, true)) {
                out.write(line.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // A log that cannot be written must not break the caller.
        }
    }
}
