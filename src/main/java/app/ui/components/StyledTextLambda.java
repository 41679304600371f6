package app.ui.components;

import kotlin.Unit;
import commands.CommandRunner;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.Updater;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

/**
 * Restart block for sizedStyledText that replays the captured arguments.
 */
public final class StyledTextLambda implements Function2 {
    public final String text;
    public final TextStyle style;
    public final Modifier modifier;
    public final float size;
    public final int changed;
    public final int changedMask;

    public StyledTextLambda(String text, TextStyle style, Modifier modifier, float size, int changed, int changedMask) {
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedBits = this.changed;
        // changed | 1 forces the re-run; changedMask is passed on unchanged.
        CommandRunner.sizedStyledText(this.text, this.style, this.modifier, this.size, composer, Updater.updateChangedFlags(changedBits | 1), this.changedMask);
        return Unit.INSTANCE;
    }
}
