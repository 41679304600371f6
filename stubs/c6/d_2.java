/* Stand-in: kotlinx.coroutines.android.HandlerContext (Dispatchers.Main on Android) under its minified name (N = its Handler); it dispatches to the real main dispatcher. */
package c6;

import android.os.Handler;
import android.os.Looper;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class d_2 extends MainCoroutineDispatcher {
    public static final d_2 MAIN = new d_2();
    /** The main thread's Handler (none before Android's main looper exists). */
    public final Handler N = Looper.getMainLooper() == null ? null : new Handler(Looper.getMainLooper());

    private d_2() {
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return Dispatchers.getMain().getImmediate();
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return Dispatchers.getMain().isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getMain().dispatch(context, block);
    }

    @Override
    public String toString() {
        return Dispatchers.getMain().toString();
    }
}
