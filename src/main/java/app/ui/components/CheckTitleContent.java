/*
 * Hands the title to SettingsParts.rowTitle, unless changed & 17 equals 16 and it.x() is true, in
 * which case it.L() is called instead; changed 17 always draws.
 */
package app.ui.components;

import app.settings.ui.SettingsParts;

/** Kind 5: a check row's title alone. */
public final class CheckTitleContent implements P5.f_2 {
    public final String title;
    public final int kind;

    public CheckTitleContent(String title, int kind) {
        this.title = title;
        this.kind = kind;
    }

    @Override
    public Object i(Object scope, Object composer, Object changed) {
        z0.o_2 it = (z0.o_2) composer;
        if ((((Number) changed).intValue() & 17) == 16 && it.x()) {
            it.L();
        } else {
            SettingsParts.rowTitle(title, it, 0);
        }
        return C5.C_2.a;
    }
}
