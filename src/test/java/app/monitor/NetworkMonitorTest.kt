/*
 * Checks ConnectivityChecker against Robolectric's ConnectivityManager. networkFlow first gives
 * the current state, then follows the one network callback it registers, and unregisters that
 * callback when collection is cancelled. currentNetState reads the active network's capabilities,
 * with validation needed for the network to count as online.
 */
package app.monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(ConnectivityManager::class.java)!!

    /**
     * Builds capabilities that hold exactly the given flags, added through the shadow.
     */
    private fun capabilities(vararg capabilities: Int): NetworkCapabilities =
        ShadowNetworkCapabilities.newInstance().also { caps -> capabilities.forEach { shadowOf(caps).addCapability(it) } }

    @Test
    fun theNetworkFlowStartsWithTheCurrentStateAndFollowsTheRegisteredCallback() {
        val network = manager.activeNetwork!!
        shadowOf(manager).setNetworkCapabilities(network, capabilities(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_METERED))
        val states = mutableListOf<NetState>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // With Unconfined the collector runs at once, so the state from the capabilities set above
        // is recorded first.
        scope.launch { ConnectivityChecker(context).networkFlow().collect { states += it } }

        // The flow registers exactly one callback, and the test calls it directly to feed in
        // changes.
        val callback = shadowOf(manager).networkCallbacks.single()
        // Losing NOT_METERED keeps the network online but turns the second field false. onLost
        // then gives OFFLINE.
        callback.onCapabilitiesChanged(network, capabilities(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED))
        callback.onLost(network)
        scope.cancel()

        assertEquals(listOf(NetState(true, true), NetState(true, false), NetState.OFFLINE), states)
        // Cancelling the collecting scope has unregistered the callback.
        assertTrue(shadowOf(manager).networkCallbacks.isEmpty())
    }

    @Test
    fun aNetworkCountsAsOnlineOnlyOnceValidated() {
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities(NET_CAPABILITY_INTERNET, NET_CAPABILITY_NOT_METERED))
        // Without VALIDATED both fields are false, even with NOT_METERED set.
        assertEquals(NetState(false, false), ConnectivityChecker(context).currentNetState())

        // With the default network marked inactive, the state is OFFLINE despite the capabilities
        // set above.
        shadowOf(manager).setDefaultNetworkActive(false)
        assertEquals(NetState.OFFLINE, ConnectivityChecker(context).currentNetState())
    }
}
