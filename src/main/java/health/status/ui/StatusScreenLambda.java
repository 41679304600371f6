/*
 * Captures the full argument list of StatusComposables.statusScreen and replays it on each j call
 * with the composer taken from the first argument, ignoring the second and returning C5.C_2.a.
 */
package health.status.ui;

import app.agent.HealthCode;

import widgets.StatusComposables;

public final class StatusScreenLambda implements P5.e_2 {
    public final StatusUiState state;
    public final HealthCode code;
    public final P5.c_2 onSend;
    public final P5.a_2 onAction;
    public final P5.a_2 onRetry;
    public final P5.a_2 onDismiss;
    public final int changed;

    public StatusScreenLambda(StatusUiState state, HealthCode code, P5.c_2 onSend, P5.a_2 onAction, P5.a_2 onRetry, P5.a_2 onDismiss, int changed) {
        this.state = state;
        this.code = code;
        this.onSend = onSend;
        this.onAction = onAction;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object j(Object p1, Object p2) {
        z0.o_2 composer = (z0.o_2) p1;
        // Bit 0 of the stored changed mask is set before z0.d_2.V, the same treatment the other
        // lambdas here give their masks.
        int flags = z0.d_2.V(this.changed | 1);
        StatusComposables.statusScreen(this.state, this.code, this.onSend, this.onAction, this.onRetry, this.onDismiss, composer, flags);
        return C5.C_2.a;
    }
}
