package app.settings.ui;

import app.agent.AgentHealthStatus;
import app.agent.AgentProfile;
import app.agent.Connected;
import app.agent.DaySummary;
import app.agent.SimSlot;
import health.status.ui.SendIdle;
import health.status.ui.StatusUiState;
import java.util.List;

/**
 * Builds the status screen's state from its five sources, in StatusViewModel's order: health, the
 * day's summary, the recent calls, the connection (its profile) and the work SIM. The send result
 * and click-to-call's state are set on top of it.
 */
public final class ResultBuilder extends I5.i_2 implements P5.e_2 {
    public ResultBuilder(int arity, G5.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public Object p(Object result) {
        return null;
    }

    @Override
    public Object j(Object values, Object continuation) {
        Object[] sources = (Object[]) values;
        Object connection = sources[3];
        AgentProfile profile = connection instanceof Connected ? ((Connected) connection).profile
                : connection instanceof AgentProfile ? (AgentProfile) connection : null;
        return new StatusUiState((AgentHealthStatus) sources[0], (DaySummary) sources[1], profile, (SimSlot) sources[4],
                (List) sources[2], SendIdle.INSTANCE, null);
    }
}
