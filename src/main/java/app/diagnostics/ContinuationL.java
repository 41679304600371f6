package app.diagnostics;

public final class ContinuationL extends I5.c_2 {
    public Object value;

    public int label;

    public final DiagnosticsStore owner;

    public ContinuationL(DiagnosticsStore owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        value = obj;
        label |= Integer.MIN_VALUE;
        // Sets label's sign bit and re-enters getLastSentAt with this object as its only argument.
        return owner.getLastSentAt(this);
    }
}
