package common;

import androidx.compose.ui.Modifier;
import app.ui.components.Widgets;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.Composer;
import runtime.Updater;

/** Restart block of Widgets.plainText: replays the captured arguments. */
public final class PlainTextUpdate implements Function2 {
    public final int changed;
    public final int kind;
    public final String text;
    public final Modifier modifier;

    public PlainTextUpdate(int changed, int kind, String text, Modifier modifier) {
        this.changed = changed;
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        Widgets.plainText(text, modifier, (Composer) composer, Updater.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
