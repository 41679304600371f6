/* Stand-in: kotlin.coroutines.Continuation under its minified name; it extends the real type. */
package G5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public interface d_2 extends Continuation<Object> {

    /** The runtime's continuation as this type: itself when it is one, else a view that hands on to it. */
    static d_2 of(Continuation continuation) {
        return continuation == null || continuation instanceof d_2 ? (d_2) continuation : new Runtime(continuation);
    }

    /** A continuation made by the real runtime, seen under this name. */
    final class Runtime implements d_2, CoroutineStackFrame {
        public final Continuation real;

        Runtime(Continuation real) {
            this.real = real;
        }

        @Override
        public CoroutineContext getContext() {
            return real.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            real.resumeWith(result);
        }

        @Override
        public CoroutineStackFrame getCallerFrame() {
            return real instanceof CoroutineStackFrame ? (CoroutineStackFrame) real : null;
        }

        @Override
        public StackTraceElement getStackTraceElement() {
            return null;
        }
    }
}
