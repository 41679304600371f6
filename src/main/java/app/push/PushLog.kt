package app.push

import android.util.Log
import app.logging.LogLines
import timber.log.Timber

/** The push log: each line goes to the agent log and to logcat. */
object PushLog {
    fun write(line: String) {
        val formatted = LogLines.format(line)
        Timber.i(formatted)
        Log.i("LormevanPush", formatted)
    }
}
