package tasks;

import app.diagnostics.DiagnosticsContext;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Reads the newest maxBytes of the agent log on its executor. When older bytes are left out, the
 * text starts after the first line break, so no line is cut.
 */
public final class DataReader implements Callable<String> {
    public final int maxBytes;
    public final int kind;
    public final DiagnosticsContext context;

    public DataReader(int maxBytes, int kind, DiagnosticsContext context) {
        this.maxBytes = maxBytes;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final String call() throws Exception {
        if (!context.file.exists()) {
            return "";
        }
        try (RandomAccessFile file = new RandomAccessFile(context.file, "r")) {
            long start = Math.max(0L, file.length() - maxBytes);
            byte[] bytes = new byte[(int) (file.length() - start)];
            file.seek(start);
            file.readFully(bytes);
            String text = new String(bytes, StandardCharsets.UTF_8);
            return start == 0L ? text : text.substring(text.indexOf('\n') + 1);
        }
    }
}
