/*
 * Shows one of two settings panels, chosen by kind. Kind 0 passes the SIM list and workSim from
 * uiState to NetworkList; every other kind passes upload.recordingsNetwork to ConnectivityOptions.
 * Both kinds forward onAction.
 */
package app.settings.ui;

import java.util.List;

public final class SettingsPanelContent implements P5.e_2 {
    public final int kind;
    public final SettingsUiState uiState;
    public final P5.c_2 onAction;

    /**
     * kind is the last constructor argument even though it is the first field.
     */
    public SettingsPanelContent(SettingsUiState uiState, P5.c_2 onAction, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.onAction = onAction;
    }

    @Override
    public final Object j(Object composer, Object $changed) {
        switch (this.kind) {
            case 0: {
                z0.o_2 it = (z0.o_2) composer;
                // The skip branch is taken only when the low two change bits equal 2 and it.x() is
                // true; otherwise the panel is emitted.
                if ((((Number) $changed).intValue() & 3) == 2 && it.x()) {
                    it.L();
                } else {
                    final SettingsUiState localState = this.uiState;
                    List localSims = localState.sims;
                    final P5.c_2 localOnAction = this.onAction;
                    ConnectionComposables.NetworkList(localSims, localState.workSim, localOnAction, it, 0);
                }
                return C5.C_2.a;
            }
            // This case handles every kind other than 0, including negative values.
            default: {
                z0.o_2 it2 = (z0.o_2) composer;
                if ((((Number) $changed).intValue() & 3) == 2 && it2.x()) {
                    it2.L();
                } else {
                    ConnectionComposables.ConnectivityOptions(this.uiState.upload.recordingsNetwork, this.onAction, it2, 0);
                }
                return C5.C_2.a;
            }
        }
    }
}
