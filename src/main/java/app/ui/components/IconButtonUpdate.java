/*
 * Captures the icon, description, click action, tint and changed mask of a Widgets.iconButton
 * call; invoke calls it again with them, in the same argument order, on the composer passed in.
 */
package app.ui.components;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import runtime.Composer;
import runtime.Updater;

/** Restart block of Widgets.iconButton: replays the captured arguments. */
public final class IconButtonUpdate implements Function2 {
    public final ImageVector icon;
    public final String description;
    public final Function0 onClick;
    public final long tint;
    public final int changed;

    public IconButtonUpdate(ImageVector icon, String description, Function0 onClick, long tint, int changed) {
        this.icon = icon;
        this.description = description;
        this.onClick = onClick;
        this.tint = tint;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // changedArg is ignored: the captured mask is ORed with 1 before
        // Updater.updateChangedFlags, so a mask of 6 reaches it as 7.
        Widgets.iconButton(icon, description, onClick, tint, (Composer) composer, Updater.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
