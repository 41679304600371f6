/*
 * Holds the icon, tint, description and changed mask of one Widgets.iconWithText call, so that
 * invoke can make that call again with the same values.
 */
package app.ui.components;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.Composer;
import runtime.Updater;

/** Restart block of Widgets.iconWithText: replays the captured arguments. */
public final class ErrorPayload implements Function2 {
    public final ImageVector icon;
    public final long tint;
    public final String description;
    public final int changed;

    public ErrorPayload(ImageVector icon, long tint, String description, int changed) {
        this.icon = icon;
        this.tint = tint;
        this.description = description;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The changedArg given to invoke is not read; the stored mask with its lowest bit set goes
        // to Updater.updateChangedFlags, so 4 becomes 5 and 5 stays 5.
        Widgets.iconWithText(icon, tint, description, (Composer) composer, Updater.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
