/* Stand-in: timber.log.Timber.Forest under an invented name (INSTANCE or instance; error = Forest.e, debug = Forest.d, info = Forest.i, warn = Forest.w; prepare/reset = R8's null check of the Forest, append/write = Forest.i of one line; log is the Forest itself). */
package logging;

import timber.log.Timber;

public final class AgentLogger {
    public static final AgentLogger INSTANCE = new AgentLogger();
    public static final AgentLogger instance = INSTANCE;
    public static final Timber.Forest log = Timber.Forest;

    private AgentLogger() {
    }

    public void error(Throwable error, String message, Object... args) {
        Timber.Forest.e(error, message, args);
    }

    public void debug(String message, Object... args) {
        Timber.Forest.d(message, args);
    }

    public void info(String message, Object... args) {
        Timber.Forest.i(message, args);
    }

    public void warn(String message, Object... args) {
        Timber.Forest.w(message, args);
    }

    public static void prepare() {
    }

    public static void append(String line) {
        Timber.Forest.i(line);
    }

    public void reset() {
    }

    public void write(String line) {
        Timber.Forest.i(line);
    }
}
