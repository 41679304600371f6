package commands;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;
import app.agent.CallSession;
import app.ui.components.StyledTextLambda;
import cards.CallSessionCard;
import details.CallDetailsScreenKt;
import material.TextKt;
import runtime.Composer;
import runtime.RecomposeScope;

/** Composables the compiled screens call for the calls list, a call's details and auto-sized text. */
public final class CommandRunner {
    private CommandRunner() {
    }

    /** A call's card: time label, and whether its recording is at hand. Bit 4 of defaults leaves the modifier out. */
    public static void sessionCard(CallSession session, String timeLabel, Modifier modifier, boolean recorded, Composer composer, int changed, int defaults) {
        CallSessionCard.card(session, timeLabel, (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier, recorded, composer, 0);
    }

    public static void callSessionDetails(CallSession session, Composer composer, int changed) {
        CallDetailsScreenKt.CallDetails(session, composer, 0);
    }

    /** One line of text in style at the given font size (sp). Bit 4 of defaults leaves the modifier out. */
    public static void sizedStyledText(String text, TextStyle style, Modifier modifier, float size, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1520447207);
        Modifier resolved = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        // Given: text, modifier, fontSize, softWrap (false), maxLines (1) and style; the rest keep their defaults.
        TextKt.Text(text, resolved, 0L, TextUnitKt.getSp(size), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, composer, 0, 0,
                0xFFFE & ~(2 | 8 | 0x1000 | 0x2000));
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StyledTextLambda(text, style, modifier, size, changed, defaults);
        }
    }
}
