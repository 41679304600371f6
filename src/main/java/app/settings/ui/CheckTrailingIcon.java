/*
 * Picks between two status icons from kind. Kind 0 draws StatusIcons.inactive tinted colors.error,
 * and any other kind draws StatusIcons.active tinted colors.success.
 */
package app.settings.ui;

import app.ui.components.StatusIcons;
import app.ui.theme.AppColors;

/** A check row's trailing icon: kind 0 the fix needed (error colour), 1 the check passed (success colour). */
public final class CheckTrailingIcon implements P5.f_2 {
    public final AppColors colors;
    public final int kind;

    public CheckTrailingIcon(AppColors colors, int kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object i(Object scope, Object composer, Object changed) {
        z0.o_2 it = (z0.o_2) composer;
        // i masks with 17 rather than 3. With changed = 16, 16 & 17 = 16, so it.L() runs when
        // it.x() is true; with changed = 17 the icon is drawn.
        if ((((Number) changed).intValue() & 17) == 16 && it.x()) {
            it.L();
        } else if (kind == 0) {
            SettingsParts.rowIcon(StatusIcons.inactive, colors.error, it, 0);
        } else {
            SettingsParts.rowIcon(StatusIcons.active, colors.success, it, 0);
        }
        return C5.C_2.a;
    }
}
