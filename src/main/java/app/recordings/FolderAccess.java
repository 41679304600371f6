package app.recordings;

import androidx.compose.ui.Modifier;
import app.agent.HealthCheckResult;
import app.agent.HealthCode;
import app.permissions.SetupViewModel;

/** The settings screen's recordings folder and check fixes, as the compiled screen calls them. */
public final class FolderAccess {
    private FolderAccess() {
    }

    /** The fix offered for a check's code, or null when the row offers none (the checks are re-run from the header). */
    public static FolderAction resolveAction(HealthCheckResult status) {
        switch (status.code) {
            case RECORDINGS_FOLDER_NOT_CHOSEN:
            case RECORDINGS_FOLDER_ACCESS_LOST:
            case RECORDINGS_NOT_FOUND:
                return FolderAction.PICK_FOLDER;
            case CALL_ACCESS_DENIED:
            case CALL_LOG_DENIED:
                return FolderAction.GRANT_CALL_ACCESS;
            case BACKGROUND_VENDOR_STEPS:
                return FolderAction.OPEN_AUTOSTART;
            case BACKGROUND_RESTRICTED:
            case BACKGROUND_APP_RESTRICTED:
            case BACKGROUND_DATA_SAVER:
            case NOTIFICATIONS_DENIED:
                return FolderAction.OPEN_APP_SETTINGS;
            default:
                return null;
        }
    }

    public static SetupViewModel rememberFolderState(z0.o_2 composer) {
        return FolderPickers.folderState(composer, 0);
    }

    public static P5.c_2 rememberFolderPicker(SetupViewModel state, P5.a_2 onPicked, z0.o_2 composer) {
        return FolderPickers.folderPicker(state, (kotlin.jvm.functions.Function0) onPicked, composer, 0);
    }

    public static void folderEffects(SetupViewModel state, z0.o_2 composer, int changed) {
        FolderPickers.folderEffects(state, composer, changed);
    }

    public static void statusNote(HealthCode health, Modifier modifier, z0.o_2 composer, int changed) {
        FolderPickers.statusNote(health, modifier, composer, changed);
    }
}
