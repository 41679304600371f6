package app.diagnostics;

import app.agent.AgentHealthStatus;

public final class ContinuationC extends I5.c_2 {
    public Object value;

    public AgentHealthStatus state;

    public int label;

    public final DiagnosticsReporter owner;

    public ContinuationC(DiagnosticsReporter owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        value = obj;
        // Sets label's sign bit and re-enters hasChanged with null first and this object last.
        label |= Integer.MIN_VALUE;
        return owner.hasChanged(null, this);
    }
}
