package app.diagnostics;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import kotlin.text.Charsets;

/**
 * On an uncaught exception it logs the crash, waits briefly on the diagnostics executor, writes a
 * time marker, then passes control to the previous handler.
 */
public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final CrashReportConfig config;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportHandler(CrashReportConfig config,
                              Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.config = config;
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        CrashReportConfig config = this.config;
        try {
            I6.d_2.a.b(th,
                    "Приложение упало в потоке %s",
                    thread.getName());
            DiagnosticsContext diagnosticsContext = config.store;
            File file = config.file;
            try {
                // The wait is capped at 1000 ms so a stuck executor cannot hold up the dying
                // thread. A timeout or failure lands in the catch and does not stop the marker
                // write.
                diagnosticsContext.executor.submit(
                        new RetryContinuation(0)).get(1000L,
                        TimeUnit.MILLISECONDS);
            } catch (Throwable th2) {
                C5.a_2.b(th2);
            }
            // Records the crash time in the marker file.
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            String valueOf = String.valueOf(System.currentTimeMillis());
            Charset charset = Charsets.UTF_8;
            Q5.i_2.f(valueOf, "text");
            Q5.i_2.f(charset, "charset");
            // FileOutputStream truncates the file, so the marker holds only the latest crash time,
            // as decimal epoch milliseconds.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                y.c_2.g0(fileOutputStream, valueOf, charset);
            } catch (Throwable th3) {
                try {
                    throw th3;
                } catch (Throwable th4) {
                    u3.a_2.m(fileOutputStream, th3);
                    throw th4;
                }
            }
            u3.a_2.m(fileOutputStream, null);
        } catch (Throwable th5) {
            C5.a_2.b(th5);
        }

        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        // With no previous handler, nothing runs after the marker is written.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }
}
