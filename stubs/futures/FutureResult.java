/* Stand-in: the ListenableFuture CameraX hands out (Guava's interface, as androidx ResolvableFuture makes it) under an invented name. */
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureResult {
    private final CompletableFuture<Object> real = new CompletableFuture<>();

    public boolean set(Object value) {
        return real.complete(value);
    }

    public boolean setException(Throwable error) {
        return real.completeExceptionally(error);
    }

    /** Runs listener on executor once the future is done (at once if it is). */
    public void addListener(Runnable listener, Executor executor) {
        real.whenComplete((value, error) -> executor.execute(listener));
    }

    public Object get() throws InterruptedException, ExecutionException {
        return real.get();
    }
}
