package app.diagnostics;

import kotlin.jvm.internal.Ref;

public final class ContinuationQ extends I5.c_2 {
    public Ref.ObjectRef ref;

    public Object value;

    public int label;

    public final DiagnosticsStore owner;

    public ContinuationQ(DiagnosticsStore owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        value = obj;
        // Sets label's sign bit and re-enters collectLog with null first and this object last.
        label |= Integer.MIN_VALUE;
        return owner.collectLog(null, this);
    }
}
