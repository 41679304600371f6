/*
 * Holds every argument of one ConnectionComposables.ConnectionContent call. When j runs, it calls
 * ConnectionContent again with exactly those values and the composer passed to j, using the
 * captured changed words.
 */
package app.settings.ui;

import app.agent.HealthCode;
import app.recording.PickResult;

/** Restart block of ConnectionComposables.ConnectionContent. */
public final class ConnectionContentUpdate implements P5.e_2 {
    public final SettingsUiState state;
    public final PickResult pickResult;
    public final HealthCode health;
    public final P5.a_2 onDisconnectTap;
    public final P5.a_2 onRecheck;
    public final P5.c_2 onPickFolder;
    public final P5.c_2 onSelectSim;
    public final P5.c_2 onSelectNetwork;
    public final P5.a_2 onSendDiagnostics;
    public final P5.a_2 onCheckPush;
    public final P5.c_2 onAutoDiagnosticsChange;
    /**
     * changed and changed1 are the two flag words captured from the original call, and they are
     * replayed differently below.
     */
    public final int changed;
    public final int changed1;

    /**
     * Parameters follow ConnectionContent's argument order by position. Several share the types
     * P5.a_2 or P5.c_2, so swapping two compiles but wires a callback to the wrong action.
     */
    public ConnectionContentUpdate(SettingsUiState state, PickResult pickResult, HealthCode health, P5.a_2 onDisconnectTap, P5.a_2 onRecheck,
            P5.c_2 onPickFolder, P5.c_2 onSelectSim, P5.c_2 onSelectNetwork, P5.a_2 onSendDiagnostics, P5.a_2 onCheckPush,
            P5.c_2 onAutoDiagnosticsChange, int changed, int changed1) {
        this.state = state;
        this.pickResult = pickResult;
        this.health = health;
        this.onDisconnectTap = onDisconnectTap;
        this.onRecheck = onRecheck;
        this.onPickFolder = onPickFolder;
        this.onSelectSim = onSelectSim;
        this.onSelectNetwork = onSelectNetwork;
        this.onSendDiagnostics = onSendDiagnostics;
        this.onCheckPush = onCheckPush;
        this.onAutoDiagnosticsChange = onAutoDiagnosticsChange;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object j(Object composer, Object changedArg) {
        // Only changed gets its lowest bit set before z0.d_2.V: changed = 6 is passed as 7, while
        // changed1 = 6 goes through as 6.
        ConnectionComposables.ConnectionContent(state, pickResult, health, onDisconnectTap, onRecheck, onPickFolder, onSelectSim,
                onSelectNetwork, onSendDiagnostics, onCheckPush, onAutoDiagnosticsChange, (z0.o_2) composer, z0.d_2.V(changed | 1),
                z0.d_2.V(changed1));
        return C5.C_2.a;
    }
}
