/*
 * Draws Icons.Phone through ComponentsKt.IconLabel. It is tinted from the captured SimColors when
 * enabled is true and with AppColors.muted when enabled is false.
 */
package app.settings.ui;

import app.ui.components.ComponentsKt;
import app.ui.components.Icons;
import app.ui.theme.AppColors;
import app.ui.theme.SimColors;

/** Kind 1: the leading icon of the click-to-call card, in the section's colour while click-to-call works, muted otherwise. */
public final class DiagnosticsPanelLambda implements P5.e_2 {
    public final int kind;
    public final SimColors state;
    public final boolean enabled;

    public DiagnosticsPanelLambda(int kind, SimColors state, boolean enabled) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public Object j(Object p1, Object p2) {
        z0.o_2 composer = (z0.o_2) p1;
        // changed = 2 or 6 gives & 3 = 2, so it.x() decides between it.L() and drawing; changed =
        // 0 always draws.
        if ((((Number) p2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            // state.tint is only read when enabled is true.
            long tint = enabled ? state.tint : AppColors.muted;
            ComponentsKt.IconLabel(Icons.Phone, tint, 24, null, null, composer, 0, 24);
        }
        return C5.C_2.a;
    }
}
