package app.settings.ui;

import app.agent.HealthCheckResult;
import app.sims.SimCardComposables;

/** A check row's leading icon from its code (kinds 0 attention, 1 folder, 2 any other row draw the same icon). */
public final class CheckLeadingIcon implements P5.e_2 {
    public final HealthCheckResult status;
    public final int kind;

    public CheckLeadingIcon(HealthCheckResult status, int kind) {
        this.status = status;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object changed) {
        z0.o_2 it = (z0.o_2) composer;
        if ((((Number) changed).intValue() & 3) == 2 && it.x()) {
            it.L();
        } else {
            SimCardComposables.StatusIcon(status.code, L0.l_2.a, it, 48);
        }
        return C5.C_2.a;
    }
}
