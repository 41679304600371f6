/*
 * Draws the automatic-diagnostics switch for checked. onToggle is cast to Kotlin's Function1, so
 * it must implement that interface or drawing throws ClassCastException.
 */
package app.settings.ui;

/** Kind 0: the automatic-diagnostics card's body, its switch handing the new value to onToggle. */
public final class AutoDiagnosticsContent implements P5.e_2 {
    public final int kind;
    public final P5.c_2 onToggle;
    public final boolean checked;

    public AutoDiagnosticsContent(int kind, P5.c_2 onToggle, boolean checked) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.checked = checked;
    }

    @Override
    public Object j(Object composer, Object changed) {
        z0.o_2 it = (z0.o_2) composer;
        // Example: changed = 6 gives 6 & 3 = 2, and only then is it.x() asked whether to call
        // it.L() instead of drawing.
        if ((((Number) changed).intValue() & 3) == 2 && it.x()) {
            it.L();
        } else {
            SettingsParts.autoDiagnosticsSwitch(checked, (kotlin.jvm.functions.Function1) onToggle, it, 0);
        }
        return C5.C_2.a;
    }
}
