/*
 * Holds the state of a suspended TrackerStore.load call: p keeps the resumed value, sets the sign
 * bit of label and re-enters load with this same object.
 */
package app.calllog;

public final class LoadContinuation extends I5.c_2 {
    public TrackerStore tracker;
    public Object result;
    public int label;
    public final TrackerStore owner;

    public LoadContinuation(TrackerStore tracerStore, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = tracerStore;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
