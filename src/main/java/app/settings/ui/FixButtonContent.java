/*
 * Draws a fix button for the captured FolderAction, which SettingsParts.fixButton receives
 * together with onAction cast to Kotlin's Function1.
 */
package app.settings.ui;

import app.recordings.FolderAction;

/** Kind 0: the button of a check's fix, handing its action to onAction. */
public final class FixButtonContent implements P5.e_2 {
    public final int kind;
    public final P5.c_2 onAction;
    public final FolderAction action;

    public FixButtonContent(int kind, P5.c_2 onAction, FolderAction action) {
        this.kind = kind;
        this.onAction = onAction;
        this.action = action;
    }

    @Override
    public Object j(Object composer, Object changed) {
        z0.o_2 it = (z0.o_2) composer;
        // Example: changed = 3 gives 3 & 3 = 3, not 2, so the button is drawn without asking
        // it.x().
        if ((((Number) changed).intValue() & 3) == 2 && it.x()) {
            it.L();
        } else {
            SettingsParts.fixButton(action, (kotlin.jvm.functions.Function1) onAction, it, 0);
        }
        return C5.C_2.a;
    }
}
