/*
 * Replays one settings-screen block with the two arguments it was built with. j casts the stored
 * arguments to the block's parameter types and calls the matching ConnectionComposables function,
 * which kind selects. changed is carried into the flags that every block receives.
 */
package app.recordings;

import app.agent.SaveRequest;
import app.push2.CollectLambda;
import app.settings.ui.ConnectionComposables;
import app.settings.ui.DiagnosticsState;
import app.settings.ui.SimViewModel;

/**
 * Restart blocks of the settings screen, by kind: 9 ConnectivityOptions, 10 ConnectionScreen,
 * 11 ConfirmDialog, 12 SimStatusRow, 13 StatusRow, each with its two arguments.
 */
public final class SettingsScreenUpdate implements P5.e_2 {
    public final int changed;
    public final int kind;
    public final Object first;
    public final Object second;

    public SettingsScreenUpdate(int changed, int kind, Object first, Object second) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object j(Object composer, Object changedArg) {
        z0.o_2 it = (z0.o_2) composer;
        // The lowest bit of changed is set before the flags are derived, for every kind.
        int flags = z0.d_2.V(changed | 1);
        switch (kind) {
            case 9:
                ConnectionComposables.ConnectivityOptions((SaveRequest) first, (P5.c_2) second, it, flags);
                break;
            case 10:
                ConnectionComposables.ConnectionScreen((P5.a_2) first, (SimViewModel) second, it, flags);
                break;
            case 11:
                ConnectionComposables.ConfirmDialog((P5.a_2) first, (P5.a_2) second, it, flags);
                break;
            case 12:
                ConnectionComposables.SimStatusRow((CollectLambda) first, (P5.a_2) second, it, flags);
                break;
            // Any kind other than 9 to 12, not only 13, lands here, so a wrong kind shows up as a
            // ClassCastException on first.
            default:
                ConnectionComposables.StatusRow((DiagnosticsState) first, (P5.a_2) second, it, flags);
                break;
        }
        return C5.C_2.a;
    }
}
