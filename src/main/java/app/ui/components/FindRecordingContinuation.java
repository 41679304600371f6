package app.ui.components;

import androidx.compose.ui.Modifier;
import functions.ComposeLambda;
import functions.ProviderFunction;
import kotlin.Unit;
import runtime.Composer;
import runtime.Updater;

/** Restart block of Widgets.clickableText: replays the captured arguments. */
public final class FindRecordingContinuation implements ComposeLambda {
    public final String text;
    public final ProviderFunction onClick;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public FindRecordingContinuation(String text, ProviderFunction onClick, Modifier modifier, int changed, int kind) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        Widgets.clickableText(text, onClick, modifier, (Composer) composer, Updater.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
