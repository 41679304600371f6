/*
 * Holds the state of a suspended TrackerStore.save call: p keeps the resumed value, sets the sign
 * bit of label and re-enters save with a null first argument and this object.
 */
package app.calllog;

import kotlin.jvm.internal.Ref;

public final class SaveContinuation extends I5.c_2 {
    public Ref.ObjectRef ref;
    public Object result;
    public int label;
    public final TrackerStore owner;

    public SaveContinuation(TrackerStore tracerStore, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = tracerStore;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.save(null, this);
    }
}
