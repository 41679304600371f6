/* Stand-in: CameraX's Threads.checkMainThread under an invented name. */
package concurrency;

import android.os.Looper;

public final class Encoder {
    private Encoder() {
    }

    public static void checkMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
