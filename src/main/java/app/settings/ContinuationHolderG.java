/*
 * Keeps the suspended state of SyncStep.run between resumptions. result holds the value passed
 * back in, and label marks the step to continue from.
 */
package app.settings;

import app.agent.sync.SyncStep;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationHolderG extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncStep owner;

    public ContinuationHolderG(SyncStep syncStep, Continuation continuation) {
        super(continuation);
        this.owner = syncStep;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flag that this call resumes a suspended run.
        this.label |= Integer.MIN_VALUE;
        // Re-enters run and passes this holder, so its state machine continues from label. The
        // first argument is given as null.
        return this.owner.run(null, this);
    }
}
