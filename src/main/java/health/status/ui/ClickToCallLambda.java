/*
 * Builds the click-to-call card from the captured values: a modifier, a content slot from
 * DiagnosticsPanelLambda, a trailing slot present only when enabled, a permission action present
 * only for PushStatus.NO_PERMISSION, and a badge slot, all handed to Cards.ChallengeCard.
 */
package health.status.ui;

import app.calls3.AlertsLambda;

import app.ui.theme.SimColors;

import components.Cards;

import app.dialer.PushStatus;

import app.settings.ui.DiagnosticsPanelLambda;
import app.settings.ui.SettingsSectionContent;

/** Composable body of the click-to-call card. */
public final class ClickToCallLambda implements P5.e_2 {
    public final boolean enabled;
    public final PushStatus clickToCall;
    public final SimColors sectionState;
    public final P5.c_2 onRequest;
    public final Integer badge;

    public ClickToCallLambda(boolean enabled, PushStatus clickToCall, SimColors sectionState, P5.c_2 onRequest, Integer badge) {
        this.enabled = enabled;
        this.clickToCall = clickToCall;
        this.sectionState = sectionState;
        this.onRequest = onRequest;
        this.badge = badge;
    }

    @Override
    public Object j(Object p1, Object p2) {
        z0.o_2 composer = (z0.o_2) p1;
        // Nothing changed: let the composer skip this group
        if ((((Number) p2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            H0.d_2 permissionAction;
            H0.d_2 trailing;
            final androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.a, 60, Float.NaN);
            final float f = 8;
            final boolean enabled = this.enabled;
            final SimColors state = this.sectionState;
            final H0.d_2 content = H0.i_2.b(405185234, new DiagnosticsPanelLambda(1, state, enabled), composer);
            // Each conditional slot sits between composer.Q with its own key and
            // composer.p(false), and both calls run on either branch, so the enabled and disabled
            // paths make the same sequence of group calls.
            composer.Q(415754459);
            if (enabled) {
                trailing = H0.i_2.b(-640942482, new SettingsSectionContent(1, state), composer);
            } else {
                trailing = null;
            }
            composer.p(false);
            composer.Q(415761748);
            // Only NO_PERMISSION adds the request action, the one slot that captures onRequest;
            // any other status leaves permissionAction null.
            if (this.clickToCall == PushStatus.NO_PERMISSION) {
                final P5.c_2 onRequest = this.onRequest;
                permissionAction = H0.i_2.b(-391664081, new SettingsSectionContent(2, onRequest), composer);
            } else {
                permissionAction = null;
            }
            composer.p(false);
            // The badge slot is always created, even when badge is null, in which case
            // AlertsLambda receives the null itself.
            final H0.d_2 badgeContent = H0.i_2.b(1751723429, new AlertsLambda(5, this.badge), composer);
            Cards.ChallengeCard(modifier, f, content, trailing, permissionAction, badgeContent, composer, 197046, 0);
        }
        return C5.C_2.a;
    }
}
