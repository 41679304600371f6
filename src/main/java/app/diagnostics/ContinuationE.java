package app.diagnostics;

import java.time.Instant;
import app.agent.AgentHealthStatus;
import app.agent.DiagnosticsTrigger;
import app.agent.SimSlot;

/**
 * Fields keep sendReport's working values between calls. p re-enters it with null and false, so on
 * re-entry those two arguments carry no data.
 */
public final class ContinuationE extends I5.c_2 {
    public int label;
    public Object argument;

    public int count;

    public boolean flag;

    public Instant timestamp;

    public String keyName;

    public String tag;

    public Object firstValue;

    public Object secondValue;

    public Object thirdValue;

    public Object fourthValue;

    public AgentHealthStatus statusRecord;

    public DiagnosticsTrigger detailRecord;

    public SimSlot configRecord;

    public final DiagnosticsReporter owner;

    public ContinuationE(DiagnosticsReporter owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        argument = obj;
        label |= Integer.MIN_VALUE;
        return owner.sendReport(null, false, this);
    }
}
