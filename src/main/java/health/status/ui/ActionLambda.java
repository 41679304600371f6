/*
 * Captures a status state, an action callback and a changed mask, and on each j call draws one of
 * two StatusComposables pieces with them: kind 0 draws ActionBar, and every other kind draws
 * actionButtons.
 */
package health.status.ui;

import widgets.StatusComposables;

public final class ActionLambda implements P5.e_2 {
    public final int kind;
    public final StatusUiState state;
    public final P5.a_2 onAction;
    public final int changed;

    public ActionLambda(StatusUiState state, P5.a_2 onAction, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public Object j(Object p1, Object p2) {
        int kind = this.kind;
        z0.o_2 composer = (z0.o_2) p1;
        switch (kind) {
            case 0: {
                // Bit 0 of the captured mask is set before it goes through z0.d_2.V; the second
                // argument of j is never read.
                final int flags = z0.d_2.V(this.changed | 1);
                StatusComposables.ActionBar(this.state, this.onAction, composer, flags);
                return C5.C_2.a;
            }

            default: {
                final int flags = z0.d_2.V(this.changed | 1);
                StatusComposables.actionButtons(this.state, this.onAction, composer, flags);
                return C5.C_2.a;
            }
        }
    }
}
