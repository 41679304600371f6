package app.recordings

/** The fix a check's row offers on the settings screen. */
enum class FolderAction {
    /** Choose the recordings folder in the system's folder picker. */
    PICK_FOLDER,

    /** Ask for the phone and call-log permissions. */
    GRANT_CALL_ACCESS,

    /** Open the maker's autostart screen (else the app's details). */
    OPEN_AUTOSTART,

    /** Open the app's system settings (battery, background data, notifications). */
    OPEN_APP_SETTINGS,
}
