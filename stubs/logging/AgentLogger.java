/* Stand-in: timber.log.Timber.Forest under an invented name (INSTANCE.error = Forest.e). */
package logging;

import timber.log.Timber;

public final class AgentLogger {
    public static final AgentLogger INSTANCE = new AgentLogger();

    private AgentLogger() {
    }

    public void error(Throwable error, String message, Object... args) {
        Timber.Forest.e(error, message, args);
    }
}
