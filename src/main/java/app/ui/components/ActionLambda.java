package app.ui.components;

import kotlin.Unit;
import app.agent.CallSession;
import commands.CommandRunner;
import app.settings.ui.ConnectionComposables;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import lambdas.ComposeContent;
import runtime.Composer;
import runtime.Updater;
import androidx.compose.ui.Modifier;

/**
 * Restart block shared by two composables, chosen by kind. With kind 0, first is a CallSession and
 * extra a Modifier. With kind 1, first is the click handler and extra the icon content.
 */
public final class ActionLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final String text;
    public final Object extra;
    public final boolean flag;
    public final int changed;
    public final int changedMask;

    public ActionLambda(CallSession session, String callerName, Modifier modifier, boolean isAudio, int changed, int changedMask) {
        this.kind = 0;
        this.first = session;
        this.text = callerName;
        this.extra = modifier;
        this.flag = isAudio;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    public ActionLambda(boolean enabled, Function0 onClick, String description, ComposeContent icon, int changed, int changedMask) {
        this.kind = 1;
        this.flag = enabled;
        this.first = onClick;
        this.text = description;
        this.extra = icon;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits = this.changed;
                // changed | 1 sets the forced-run bit, so the re-invoked function does not skip
                // itself. changedMask is passed through as captured. The getClass call throws when
                // changedArg is null.
                CommandRunner.sessionCard((CallSession) this.first, this.text, (Modifier) this.extra, this.flag, composer, Updater.updateChangedFlags(changedBits | 1), this.changedMask);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedBits2 = this.changed;
                ConnectionComposables.ActionCard(this.flag, (P5.a_2) this.first, this.text, (H0.d_2) this.extra, composer2, Updater.updateChangedFlags(changedBits2 | 1), this.changedMask);
                return Unit.INSTANCE;
        }
    }
}
