/*
 * Stores every argument of StatusComposables.statusLabel at construction, so each j call with a
 * composer repeats the same call; the second argument of j is ignored, and C5.C_2.a is returned.
 */
package health.status.ui;

import widgets.StatusComposables;

public final class CallStatusHeaderLambda implements P5.e_2 {
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final long color;
    public final String title;
    public final String subtitle;
    public final androidx.compose.ui.Modifier modifier;
    public final long textColor;
    public final P5.a_2 onClick;
    public final boolean enabled;
    public final long background;
    public final int changed;
    public final int changed1;

    public CallStatusHeaderLambda(androidx.compose.ui.graphics.vector.ImageVector icon, long color, String title, String subtitle, androidx.compose.ui.Modifier modifier, long textColor, P5.a_2 onClick, boolean enabled, long background, int changed, int changed1) {
        this.icon = icon;
        this.color = color;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textColor = textColor;
        this.onClick = onClick;
        this.enabled = enabled;
        this.background = background;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object j(Object p1, Object p2) {
        z0.o_2 composer = (z0.o_2) p1;
        // Only changed has bit 0 set and goes through z0.d_2.V; changed1 is passed exactly as
        // stored, so the two masks are not treated alike.
        StatusComposables.statusLabel(this.icon, this.color, this.title, this.subtitle, this.modifier, this.textColor, this.onClick, this.enabled, this.background, composer, z0.d_2.V(this.changed | 1), this.changed1);
        return C5.C_2.a;
    }
}
