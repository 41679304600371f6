package widgets;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.agent.HealthCode;
import app.ui.theme.Palette;
import health.status.ui.ActionLambda;
import health.status.ui.CallStatusHeaderLambda;
import health.status.ui.StatusScreenLambda;
import health.status.ui.StatusUiState;
import runtime.Composer;
import runtime.RecomposeScope;

/** The status screen's composables as the compiled code calls them; each restarts through its captured block. */
public final class StatusComposables {
    private StatusComposables() {
    }

    /** The screen: day and send bar, the four checks, click-to-call, and the hint of code (null: none). */
    public static void statusScreen(StatusUiState state, HealthCode code, P5.c_2 onFix, P5.a_2 onSend, P5.a_2 onRetry, P5.a_2 onDismiss, z0.o_2 composer, int changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(-1290114371);
        StatusScreenKt.StatusScreenBody(state, code, onFix, onSend, onRetry, onDismiss, c, 0);
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new StatusScreenLambda(state, code, onFix, onSend, onRetry, onDismiss, changed);
        }
    }

    /** The day's calls, those waiting to be sent, and the send button with its result. */
    public static void ActionBar(StatusUiState state, P5.a_2 onAction, z0.o_2 composer, int changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(1620478110);
        StatusScreenKt.ActionBarBody(state, onAction, c, 0);
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionLambda(state, onAction, changed, 0);
        }
    }

    public static void actionButtons(StatusUiState state, P5.a_2 onAction, z0.o_2 composer, int changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(-706411930);
        StatusScreenKt.ActionButtonsBody(state, onAction, c, 0);
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionLambda(state, onAction, changed, 1);
        }
    }

    /**
     * One check's line: icon in color, title and subtitle, clickable when enabled. Bits 4-8 of
     * defaults leave modifier, textColor, onClick, enabled and background at their defaults.
     */
    public static void statusLabel(ImageVector icon, long color, String title, String subtitle, Modifier modifier, long textColor, P5.a_2 onClick, boolean enabled,
            long background, z0.o_2 composer, int changed, int defaults) {
        Composer c = (Composer) composer;
        c.startRestartGroup(1102725633);
        Modifier resolvedModifier = (defaults & 16) != 0 || modifier == null ? Modifier.Companion : modifier;
        long resolvedText = (defaults & 32) != 0 ? Palette.textPrimary : textColor;
        P5.a_2 resolvedClick = (defaults & 64) != 0 ? null : onClick;
        boolean resolvedEnabled = (defaults & 128) != 0 || enabled;
        long resolvedBackground = (defaults & 256) != 0 ? 0L : background;
        StatusScreenKt.StatusLabelBody(icon, color, title, subtitle, resolvedModifier, resolvedText, resolvedClick, resolvedEnabled, resolvedBackground, c, 0);
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new CallStatusHeaderLambda(icon, color, title, subtitle, modifier, textColor, onClick, enabled, background, changed, defaults);
        }
    }
}
