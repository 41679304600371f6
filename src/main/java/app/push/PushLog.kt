package app.push

import android.util.Log
import app.logging.LogLines
import logging.AgentLogger

/** The push log: each line goes to the agent log and to logcat. */
object PushLog {
    fun write(line: String) {
        val formatted = LogLines.format(line)
        AgentLogger.prepare()
        AgentLogger.append(formatted)
        Log.i("LormevanPush", formatted)
    }
}
