package app.monitor

import android.net.ConnectivityManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

/** Отслеживание сети по умолчанию. */
internal class NetworkMonitor(private val checker: ConnectivityChecker) {
    suspend fun ProducerScope<NetState>.monitor() {
        val manager = checker.context.getSystemService(ConnectivityManager::class.java)
        // With no ConnectivityManager the flow emits OFFLINE once and stays open until closed.
        if (manager == null) {
            trySend(NetState.OFFLINE)
            awaitClose()
            return
        }
        val callback = NetworkStateCallback(this, checker)
        // Начальное состояние отправляется сразу, до первого коллбэка.
        trySend(checker.currentNetState())
        try {
            manager.registerDefaultNetworkCallback(callback)
        } catch (e: RuntimeException) {
            Timber.i(e, "Не удалось следить за сетью")
        }
        @Suppress("DEPRECATION")
        awaitClose {
            // runCatching is needed because unregistering a callback that never registered throws.
            runCatching { manager.unregisterNetworkCallback(callback) }
        }
    }
}

/** The default network's state: the current one at once, then each change the system reports. */
fun ConnectivityChecker.networkFlow(): Flow<NetState> = callbackFlow { with(NetworkMonitor(this@networkFlow)) { monitor() } }
