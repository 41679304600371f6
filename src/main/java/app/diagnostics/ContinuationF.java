package app.diagnostics;

public final class ContinuationF extends I5.c_2 {
    public Object value;

    public int label;

    public LogDrainReporter owner1;

    public final LogDrainReporter owner;

    public ContinuationF(LogDrainReporter owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        value = obj;
        // Sets label's sign bit and re-enters connect with this object as its only argument.
        label |= Integer.MIN_VALUE;
        return owner.connect(this);
    }
}
