/*
 * Captures every argument of one Widgets.labeledChip call, from modifier and height through the
 * leading, trailing, footer and content lambdas, plus the changed and defaults masks, so invoke
 * can make that call again on a new composer.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import lambdas.ComposeContent;
import runtime.Composer;
import runtime.Updater;

/** Restart block of Widgets.labeledChip: replays the captured arguments and masks. */
public final class StorageAccess implements Function2 {
    public final Modifier modifier;
    public final float height;
    public final boolean selected;
    public final ComposeContent leading;
    public final kotlin.jvm.functions.Function3 trailing;
    public final kotlin.jvm.functions.Function2 footer;
    public final ComposeContent content;
    public final int changed;
    public final int defaults;

    public StorageAccess(Modifier modifier, float height, boolean selected, ComposeContent leading, kotlin.jvm.functions.Function3 trailing,
            kotlin.jvm.functions.Function2 footer, ComposeContent content, int changed, int defaults) {
        this.modifier = modifier;
        this.height = height;
        this.selected = selected;
        this.leading = leading;
        this.trailing = trailing;
        this.footer = footer;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Only changed is altered, by setting its lowest bit before Updater.updateChangedFlags (8
        // becomes 9); defaults goes through as captured, and the changedArg given to invoke is not
        // read.
        Widgets.labeledChip(modifier, height, selected, leading, trailing, footer, content, (Composer) composer,
                Updater.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
