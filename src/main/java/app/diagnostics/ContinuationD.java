package app.diagnostics;

public final class ContinuationD extends I5.c_2 {
    public int label;

    public Object value;

    public DiagnosticsReporter delegate;

    public final DiagnosticsReporter owner;

    public ContinuationD(DiagnosticsReporter owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        this.value = obj;
        // Sets label's sign bit and re-enters isReportDue with this object as its only argument.
        this.label |= Integer.MIN_VALUE;
        return owner.isReportDue(this);
    }
}
