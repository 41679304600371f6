/*
 * Reduces the active network's capabilities to a NetState. online needs both INTERNET and
 * VALIDATED, and unmetered also needs NOT_METERED on top of that.
 */
package app.monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** "Сейчас есть связь" и "она безлимитная". */
public final class ConnectivityChecker {
    public final Context context;

    public ConnectivityChecker(Context context) {
        this.context = context;
    }

    public static NetState netStateOf(NetworkCapabilities network) {
        // Null capabilities, such as when there is no active network, mean OFFLINE.
        if (network == null) {
            return NetState.OFFLINE;
        }
        boolean internet =
            network.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && network.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        return new NetState(
            internet,
            internet && network.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        );
    }

    public final NetState currentNetState() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // Without a ConnectivityManager the result is OFFLINE rather than an exception.
        if (manager == null) {
            return NetState.OFFLINE;
        }
        return netStateOf(manager.getNetworkCapabilities(manager.getActiveNetwork()));
    }
}
