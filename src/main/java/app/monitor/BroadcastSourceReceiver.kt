package app.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Hands each broadcast [BroadcastSource] registered it for to [onIntent]. */
class BroadcastSourceReceiver(private val onIntent: (Intent) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = onIntent(intent)
}
