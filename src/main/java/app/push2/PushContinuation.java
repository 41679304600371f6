/*
 * Holds the saved locals and resume point of a suspended PushProbe.run call as a Kotlin coroutine
 * continuation. On resumption it stores the delivered value and re-enters run with itself.
 */
package app.push2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/** Состояние приостановленного вызова PushProbe.run. */
public final class PushContinuation extends ContinuationImpl {
    public Function1 request;
    public String token;
    public TagPattern pattern;
    public boolean checked;
    public int stepIndex;
    public Object result;
    public int resumeState;
    public final PushProbe owner;

    public PushContinuation(PushProbe owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the value delivered on resumption before run is re-entered.
        this.result = obj;
        // старший бит помечает возобновление после приостановки
        this.resumeState |= Integer.MIN_VALUE;
        // Passes this continuation and null for the other two arguments; whatever run returns goes
        // back to the coroutine machinery.
        return owner.run(null, null, this);
    }
}
