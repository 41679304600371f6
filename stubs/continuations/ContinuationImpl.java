/* Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl under an invented name; it extends the real class. */
package continuations;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
