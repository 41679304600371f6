/*
 * Draws the re-check action in a row scope, enabling it from the inverse of state.rechecking and
 * passing onRecheck through unchanged.
 */
package app.settings.ui;

/** The checks header's action (kind 3): the re-check button, off while a re-check runs. */
public final class ChecksHeaderAction implements P5.f_2 {
    public final SettingsUiState state;
    public final int kind;
    public final P5.a_2 onRecheck;

    public ChecksHeaderAction(SettingsUiState state, int kind, P5.a_2 onRecheck) {
        this.state = state;
        this.kind = kind;
        this.onRecheck = onRecheck;
    }

    @Override
    public Object i(Object rowScope, Object composer, Object changed) {
        z0.o_2 it = (z0.o_2) composer;
        if ((((Number) changed).intValue() & 17) == 16 && it.x()) {
            it.L();
        } else {
            // Example: rechecking true passes false to RecheckAction. The flag is read from the
            // captured state each time i draws.
            RecheckActionKt.RecheckAction(!state.rechecking, onRecheck, it, 0);
        }
        return C5.C_2.a;
    }
}
