/*
 * Keeps the arguments of a ConnectionComposables.RecordingsScreen call as plain Objects and
 * replays that call from j with the composer it is given.
 */
package app.settings.ui;

import app.agent.HealthCheckResult;
import app.agent.HealthCode;
import app.recording.PickResult;

/** Restart blocks by kind: 1 replays ConnectionComposables.RecordingsScreen (one check's row) with the captured arguments. */
public final class RecordingsScreenUpdate implements P5.e_2 {
    public final Object status;
    public final Object pickResult;
    public final Object health;
    public final Object onAction;
    public final int changed;
    public final int kind;

    public RecordingsScreenUpdate(Object status, Object pickResult, Object health, Object onAction, int changed, int kind) {
        this.status = status;
        this.pickResult = pickResult;
        this.health = health;
        this.onAction = onAction;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object changedArg) {
        // Each stored field is cast back to its parameter type only here, so a field of another
        // type throws ClassCastException when j runs; changed is passed with bit 0 set.
        ConnectionComposables.RecordingsScreen((HealthCheckResult) status, (PickResult) pickResult, (HealthCode) health, (P5.c_2) onAction,
                (z0.o_2) composer, z0.d_2.V(changed | 1));
        return C5.C_2.a;
    }
}
