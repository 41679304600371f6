package app.ui.components;

import kotlin.Unit;
import app.agent.CallSession;
import cards.CallSessionCard;
import commands.CommandRunner;
import kotlin.jvm.functions.Function2;
import runtime.Composer;

/**
 * Composable content capturing a single CallSession; kind 0 shows the card and any other kind
 * shows the details.
 */
public final class PreviewLambda implements Function2 {
    public final int kind;
    public final CallSession item;

    public PreviewLambda(CallSession item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The body runs unless the low two bits are exactly 2 (unchanged and not forced)
                // and the composer allows skipping. Passing 0 leaves the callee to compare item
                // itself.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    CallSessionCard.show(this.item, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    CommandRunner.callSessionDetails(this.item, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
