package app.settings.ui;

import app.agent.HealthCode;
import app.ui.components.ChoiceOption;
import checks.CheckOutcome;

/** Helpers of the settings screen: the texts of a check code, the choice dialog, and Compose's collectAsState, which hands on to the real one. */
public final class SettingsHelpers {
    private SettingsHelpers() {
    }

    /** The title and hint a screen shows for the code. */
    public static CheckOutcome outcomeOf(HealthCode code) {
        return mapping.RecordingMapper.map(code);
    }

    /** collectAsState() of a state flow */
    public static androidx.compose.runtime.State collectAsState(kotlinx.coroutines.flow.StateFlow flow, z0.o_2 composer) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** The choice dialog: the title, then the extra content, with its choices; a tap outside runs onDismiss. Bit 8 of defaults leaves the middle choice out. */
    public static void choiceDialog(String title, P5.a_2 onDismiss, ChoiceOption confirm, ChoiceOption middle, ChoiceOption dismiss, H0.d_2 extra,
            z0.o_2 composer, int changed, int defaults) {
        ChoiceDialogKt.ChoiceDialog(title, onDismiss, confirm, (defaults & 8) != 0 ? null : middle, dismiss, extra, composer, 0);
    }
}
