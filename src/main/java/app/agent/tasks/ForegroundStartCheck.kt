package app.agent.tasks

import android.app.ForegroundServiceStartNotAllowedException
import android.os.Build
import androidx.annotation.RequiresApi

/** Whether starting a foreground service failed because the app is in the background (Android 12+). */
object ForegroundStartCheck {
    @RequiresApi(Build.VERSION_CODES.S)
    fun isRestricted(e: Exception): Boolean = e is ForegroundServiceStartNotAllowedException
}
