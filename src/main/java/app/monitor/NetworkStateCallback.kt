/*
 * Feeds the network flow's producer scope. Each capability change of the default network sends the
 * state that netStateOf derives, and losing the network sends OFFLINE.
 */
package app.monitor

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope

/** Передаёт в поток сети новое состояние сети по умолчанию; потеря сети — OFFLINE. */
internal class NetworkStateCallback(
    private val scope: ProducerScope<NetState>,
    @Suppress("UNUSED_PARAMETER") checker: ConnectivityChecker,
) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        // trySend never suspends, which a system callback cannot do, and on a closed channel the
        // state is dropped instead of thrown.
        scope.trySend(ConnectivityChecker.netStateOf(capabilities))
    }

    override fun onLost(network: Network) {
        scope.trySend(NetState.OFFLINE)
    }
}
