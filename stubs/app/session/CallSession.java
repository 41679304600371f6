/* Stand-in: kotlinx.coroutines.selects.SelectImplementation under the name app.session uses (awaitResult = doSelect). */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.selects.SelectImplementation;

public class CallSession<R> extends SelectImplementation<R> {
    public final CoroutineContext context;

    public CallSession(CoroutineContext context) {
        super(context);
        this.context = context;
    }

    public Object awaitResult(Continuation<? super R> continuation) {
        return doSelect(continuation);
    }
}
