package app.recording

import android.content.Intent

/** The system events that restart the agent, by their broadcast action. */
enum class UploadTrigger(val action: String) {
    BOOT_COMPLETED(Intent.ACTION_BOOT_COMPLETED),
    PACKAGE_REPLACED(Intent.ACTION_MY_PACKAGE_REPLACED),
    ;

    companion object {
        fun of(action: String?): UploadTrigger? = entries.firstOrNull { it.action == action }
    }
}
