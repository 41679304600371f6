/*
 * Calls ConnectionComposables.FilterChip again with the captured icon, label resource id,
 * selection and click handler, using the composer handed to j.
 */
package app.settings.ui;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Restart block of ConnectionComposables.FilterChip. */
public final class FilterChipUpdate implements P5.e_2 {
    public final ImageVector icon;
    public final int labelRes;
    public final boolean selected;
    public final P5.a_2 onClick;
    public final int changed;

    public FilterChipUpdate(ImageVector icon, int labelRes, boolean selected, P5.a_2 onClick, int changed) {
        this.icon = icon;
        this.labelRes = labelRes;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object j(Object composer, Object changedArg) {
        // changed | 1 sets the lowest flag bit before z0.d_2.V, so for changed = 8 the chip
        // receives the result for 9.
        ConnectionComposables.FilterChip(icon, labelRes, selected, onClick, (z0.o_2) composer, z0.d_2.V(changed | 1));
        return C5.C_2.a;
    }
}
