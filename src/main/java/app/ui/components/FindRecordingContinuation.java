/*
 * Keeps the text, click action, modifier and changed mask of a Widgets.clickableText call; invoke
 * repeats that call on whatever composer it receives.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import runtime.Composer;
import runtime.Updater;

/** Restart block of Widgets.clickableText: replays the captured arguments. */
public final class FindRecordingContinuation implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public FindRecordingContinuation(String text, Function0 onClick, Modifier modifier, int changed, int kind) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Only the stored mask is used, with its lowest bit forced on (changed 0 gives 1, 2 gives
        // 3); changedArg and kind are not passed on.
        Widgets.clickableText(text, onClick, modifier, (Composer) composer, Updater.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
