package app.diagnostics;

public final class ContinuationP extends I5.c_2 {
    public Object value;

    public int label;

    public final DiagnosticsStore owner;

    public ContinuationP(DiagnosticsStore owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        value = obj;
        // Sets label's sign bit and re-enters getAutoState with this object as its only argument.
        label |= Integer.MIN_VALUE;
        return owner.getAutoState(this);
    }
}
