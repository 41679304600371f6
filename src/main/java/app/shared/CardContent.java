package app.shared;

import app.simstatus.SimStatusUiState;
import app.ui.components.ComponentsKt;
import app.ui.components.Icons;
import app.ui.theme.AppColors;
import app.ui.theme.SimColors;

/** A SIM card's chip row (kind 4): the SIM's phone icon, in its colour while its calls are tracked, muted otherwise. */
public final class CardContent implements P5.f_2 {
    public final SimStatusUiState state;
    public final int kind;
    public final SimColors colors;

    public CardContent(SimStatusUiState state, int kind, SimColors colors) {
        this.state = state;
        this.kind = kind;
        this.colors = colors;
    }

    @Override
    public Object i(Object scope, Object composer, Object changed) {
        z0.o_2 it = (z0.o_2) composer;
        if ((((Number) changed).intValue() & 17) == 16 && it.x()) {
            it.L();
        } else {
            ComponentsKt.IconLabel(Icons.Phone, state.status.isEnabled() ? colors.tint : AppColors.muted, 24, null, null, it, 0, 24);
        }
        return C5.C_2.a;
    }
}
