/*
 * Draws the fixed not-run status label. It maps HealthCode.CHECK_NOT_RUN through RecordingMapper,
 * resolves the outcome's title and optional detail strings with a.a_2.E, and passes them with the
 * notRun icon and colour to StatusComposables.statusLabel, unless the composer allows the group to
 * be skipped.
 */
package health.status.ui;

import app.agent.HealthCode;

import checks.CheckOutcome;

import common.Colors;

import app.ui.components.Icons;

import mapping.RecordingMapper;

import widgets.StatusComposables;

/** Composable body that shows the status label for a check that has not run yet. */
public final class CallStatusLabel implements P5.e_2 {

    public static final CallStatusLabel INSTANCE = new CallStatusLabel();

    @Override
    public final Object j(Object p1, Object p2) {
        z0.o_2 composer = (z0.o_2) p1;
        // Nothing changed: let the composer skip this group
        if ((((Number) p2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            CheckOutcome outcome = RecordingMapper.map(HealthCode.CHECK_NOT_RUN);
            androidx.compose.ui.graphics.vector.ImageVector icon = Icons.notRun;
            long color = Colors.notRun;
            String title = a.a_2.E(outcome.titleRes, composer);
            Number detailRes = outcome.detailRes;
            String subtitle;
            // A null detailRes skips the string lookup and later becomes an empty subtitle, so
            // statusLabel never receives a null subtitle from here.
            if (detailRes == null) {
                subtitle = null;
            } else {
                subtitle = a.a_2.E(detailRes.intValue(), composer);
            }
            StatusComposables.statusLabel(icon, color, title, subtitle == null ? "" : subtitle, null, 0L, null, false,
                    0L, composer, 54, 496);
        }
        return C5.C_2.a;
    }

}
