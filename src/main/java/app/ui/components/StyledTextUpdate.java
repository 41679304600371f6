/*
 * Captures the text, style, modifier and changed mask of a Widgets.styledText call, so that invoke
 * can call it again on the composer it gets.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.Composer;
import runtime.Updater;

/** Restart block of Widgets.styledText: replays the captured arguments. */
public final class StyledTextUpdate implements Function2 {
    public final String text;
    public final TextStyle style;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public StyledTextUpdate(String text, TextStyle style, Modifier modifier, int changed, int kind) {
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The mask goes in with its lowest bit set (changed 2 becomes 3); changedArg and kind play
        // no part in the call.
        Widgets.styledText(text, style, modifier, (Composer) composer, Updater.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
