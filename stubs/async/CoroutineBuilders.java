/* Stand-in: kotlinx.coroutines CoroutineScope() and SupervisorJob() under invented names; each hands on. */
package async;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** CoroutineScope(context), seen as a TaskScope. */
    public static TaskScope scope(CoroutineContext context) {
        CoroutineScope real = CoroutineScopeKt.CoroutineScope(context);
        return real::getCoroutineContext;
    }

    /** SupervisorJob(): the job of a scope whose children fail alone. */
    public static CoroutineContext emptyContext() {
        return SupervisorKt.SupervisorJob(null);
    }
}
