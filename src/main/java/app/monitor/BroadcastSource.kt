package app.monitor

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The broadcasts matching a filter as a flow; the receiver is unregistered when the flow ends (BackgroundAction kind 1). */
class BroadcastSource(@JvmField val context: Context) {
    fun broadcasts(filter: IntentFilter): Flow<Intent> = callbackFlow {
        val receiver = BroadcastSourceReceiver { trySend(it) }
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        awaitClose(BackgroundAction(this@BroadcastSource, 1, receiver)::invoke)
    }
}
