/* Stand-in: timber.log.Timber.Forest under another invented name (instance; prepare = R8's null check of the Forest, append = Forest.i of one line). */
package app.agentlog;

import timber.log.Timber;

public final class AgentLogger {
    public static final AgentLogger instance = new AgentLogger();

    private AgentLogger() {
    }

    public void prepare() {
    }

    public void append(String line) {
        Timber.Forest.i(line);
    }
}
