/*
 * Turns a health code into the string resources the screens show: a title and, for codes that need
 * the user to act, a hint. forCode switches over the codes, and any code not listed gets a generic
 * title with no hint.
 */
package checks;

import app.R;
import app.agent.HealthCode;

/** The texts of a health code: its title and, when it has one, the hint of what to do. */
public final class CheckOutcome {
    public final int titleRes;
    /**
     * Null when the code comes with no hint.
     */
    public final Integer detailRes;

    public CheckOutcome(int titleRes, Integer detailRes) {
        this.titleRes = titleRes;
        this.detailRes = detailRes;
    }

    /** The texts the screens show for a code. */
    public static CheckOutcome forCode(HealthCode code) {
        // Switching on a null code throws a NullPointerException, so code must not be null.
        switch (code) {
            // The OK codes have a title only, since there is nothing for the user to do.
            case SERVER_OK: return new CheckOutcome(R.string.check_server_ok, null);
            case SERVER_UNREACHABLE: return new CheckOutcome(R.string.check_server_unreachable, R.string.check_server_unreachable_hint);
            case SERVER_ERROR: return new CheckOutcome(R.string.check_server_error, R.string.check_server_error_hint);
            case CALL_ACCESS_OK: return new CheckOutcome(R.string.check_call_access_ok, null);
            case CALL_ACCESS_DENIED: return new CheckOutcome(R.string.check_call_access_denied, R.string.check_call_access_denied_hint);
            case CALL_LOG_DENIED: return new CheckOutcome(R.string.check_call_log_denied, R.string.check_call_log_denied_hint);
            case RECORDINGS_FOLDER_OK: return new CheckOutcome(R.string.check_folder_ok, null);
            case RECORDINGS_FOLDER_NOT_CHOSEN: return new CheckOutcome(R.string.check_folder_not_chosen, R.string.check_folder_not_chosen_hint);
            case RECORDINGS_FOLDER_ACCESS_LOST: return new CheckOutcome(R.string.check_folder_access_lost, R.string.check_folder_access_lost_hint);
            // No hint here, unlike the other recording problems, which each come with one.
            case RECORDINGS_NOT_AVAILABLE_ON_PHONE: return new CheckOutcome(R.string.check_recordings_not_available, null);
            case RECORDINGS_AUTO_RECORD_OFF: return new CheckOutcome(R.string.check_auto_record_off, R.string.check_auto_record_off_hint);
            case RECORDINGS_FOLDER_SEARCHING: return new CheckOutcome(R.string.check_folder_searching, null);
            case RECORDINGS_NOT_FOUND: return new CheckOutcome(R.string.check_recordings_not_found, R.string.check_recordings_not_found_hint);
            case BACKGROUND_OK: return new CheckOutcome(R.string.check_background_ok, null);
            case BACKGROUND_RESTRICTED: return new CheckOutcome(R.string.check_background_restricted, R.string.check_background_restricted_hint);
            case BACKGROUND_APP_RESTRICTED: return new CheckOutcome(R.string.check_background_app_restricted, R.string.check_background_app_restricted_hint);
            case BACKGROUND_DATA_SAVER: return new CheckOutcome(R.string.check_data_saver, R.string.check_data_saver_hint);
            case NOTIFICATIONS_DENIED: return new CheckOutcome(R.string.check_notifications_denied, R.string.check_notifications_denied_hint);
            case BACKGROUND_VENDOR_STEPS: return new CheckOutcome(R.string.check_vendor_steps, R.string.check_vendor_steps_hint);
            // The codes from here on are connection, queue and diagnostics states, and none of
            // them has a hint.
            case CHECK_NOT_RUN: return new CheckOutcome(R.string.check_not_run, null);
            case NOT_CONNECTED: return new CheckOutcome(R.string.code_not_connected, null);
            case DEVICE_DISCONNECTED: return new CheckOutcome(R.string.code_device_disconnected, null);
            case SUMMARY_REJECTED: return new CheckOutcome(R.string.code_summary_rejected, null);
            case QUEUE_WAITING_NETWORK: return new CheckOutcome(R.string.code_waiting_network, null);
            case QUEUE_RETRY_SCHEDULED: return new CheckOutcome(R.string.code_retry_scheduled, null);
            case DIAGNOSTICS_SENT: return new CheckOutcome(R.string.check_diagnostics_sent, null);
            case DIAGNOSTICS_FAILED: return new CheckOutcome(R.string.check_diagnostics_failed, null);
            case RECORDINGS_FOLDER_UNUSUAL: return new CheckOutcome(R.string.check_folder_unusual, null);
            case RECORDINGS_FOLDER_PICK_CANCELLED: return new CheckOutcome(R.string.check_folder_pick_cancelled, null);
            // Reached by any code not listed above, so a new code still shows a title (the generic
            // one) instead of failing.
            default: return new CheckOutcome(R.string.code_other, null);
        }
    }
}
