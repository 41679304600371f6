/* Stand-in: kotlinx.coroutines.scheduling.DefaultScheduler (Dispatchers.Default, internal) under its minified name; it dispatches to the real one. */
package i6;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class e_2 extends CoroutineDispatcher {
    public static final e_2 INSTANCE = new e_2();

    private static final CoroutineDispatcher REAL = Dispatchers.getDefault();

    private e_2() {
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return REAL.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        REAL.dispatch(context, block);
    }

    @Override
    public String toString() {
        return REAL.toString();
    }
}
