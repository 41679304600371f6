/*
 * Draws the icon button's content: ComponentsKt.IconLabel gets the icon, the tint, the description
 * and Dimens.iconSize cast to an int, so 24f becomes 24.
 */
package app.ui.components;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.Composer;

/** Content of Widgets.iconButton: the icon in its tint, announced by the description. */
public final class IconContent implements Function2 {
    public final ImageVector icon;
    public final long tint;
    public final String description;

    public IconContent(ImageVector icon, long tint, String description) {
        this.icon = icon;
        this.tint = tint;
        this.description = description;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Drawing is skipped only when changedArg & 3 equals 2 and the composer reports skipping;
        // changed 2 or 6 can skip, 3 always draws, and the skip path calls skipToGroupEnd.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The modifier (argument 3) keeps its default.
            ComponentsKt.IconLabel(icon, tint, (int) Dimens.iconSize, null, description, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
