/*
 * One class serves six fixed settings pieces, kinds 0 to 5, each wrapped once in a static H0.d_2
 * field. j and i apply their own skip tests and then share draw, so a kind looks the same from
 * either entry.
 */
package app.settings.ui;

import app.R;
import app.ui.components.Icons;
import app.ui.components.SettingsIcons;
import app.ui.theme.AppColors;

/**
 * The settings screen's fixed row parts, one composable each: the not-run icon, the work SIM card's
 * icon and title, the recordings network card's, and the disconnect dialog's note.
 */
public final class FixedRowParts implements P5.e_2, P5.f_2, kotlin.jvm.internal.FunctionBase<Object> {
    public static final H0.d_2 notRunIcon = new H0.d_2(-1089226370, new FixedRowParts(0), false);
    public static final H0.d_2 simIcon = new H0.d_2(-1089226371, new FixedRowParts(1), false);
    public static final H0.d_2 simTitle = new H0.d_2(-1089226372, new FixedRowParts(2), false);
    public static final H0.d_2 networkIcon = new H0.d_2(-1089226373, new FixedRowParts(3), false);
    public static final H0.d_2 networkTitle = new H0.d_2(-1089226374, new FixedRowParts(4), false);
    public static final H0.d_2 disconnectNote = new H0.d_2(-1089226375, new FixedRowParts(5), false);

    public final int kind;

    public FixedRowParts(int kind) {
        this.kind = kind;
    }

    /** Kinds 0, 2 and 4 are drawn in a row's scope (trailing slot, title column), the others without one. */
    @Override
    public int getArity() {
        // Arity matches the entry: 3 for i with its scope, 2 for j. A new kind drawn in a row
        // scope must be added here too.
        return kind == 0 || kind == 2 || kind == 4 ? 3 : 2;
    }

    @Override
    public Object j(Object composer, Object changed) {
        z0.o_2 it = (z0.o_2) composer;
        // j masks with 3, so changed = 2 may skip through it.L() when it.x() is true; changed = 1
        // or 0 draws.
        if ((((Number) changed).intValue() & 3) == 2 && it.x()) {
            it.L();
        } else {
            draw(it);
        }
        return C5.C_2.a;
    }

    @Override
    public Object i(Object scope, Object composer, Object changed) {
        z0.o_2 it = (z0.o_2) composer;
        // i masks with 17 instead, so here changed = 16 is the value that may skip, and changed =
        // 17 draws.
        if ((((Number) changed).intValue() & 17) == 16 && it.x()) {
            it.L();
        } else {
            draw(it);
        }
        return C5.C_2.a;
    }

    private void draw(z0.o_2 it) {
        switch (kind) {
            case 0:
                SettingsParts.rowIcon(Icons.notRun, AppColors.muted, it, 0);
                break;
            case 1:
                SettingsParts.rowIcon(SettingsIcons.sim, AppColors.accent, it, 0);
                break;
            case 2:
                // Title text comes from a string resource passed with the current composer to
                // a.a_2.E, whose result goes to rowTitle.
                SettingsParts.rowTitle(a.a_2.E(R.string.settings_work_sim_title, it), it, 0);
                break;
            case 3:
                SettingsParts.rowIcon(SettingsIcons.anyNetwork, AppColors.accent, it, 0);
                break;
            case 4:
                SettingsParts.rowTitle(a.a_2.E(R.string.settings_network_title, it), it, 0);
                break;
            // default covers kind 5 and any value outside 0 to 4, so an unknown kind draws the
            // disconnect note.
            default:
                SettingsParts.disconnectNote(it, 0);
                break;
        }
    }
}
