package app.diagnostics;

/**
 * A task for the agent log's single-thread executor that does nothing itself: once it has run,
 * every line queued before it is in the file, so the crash handler waits on it before the marker.
 */
public final class RetryContinuation implements Runnable {
    public final int kind;

    public RetryContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
