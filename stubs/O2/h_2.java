/* Stand-in: a ConnectivityManager.NetworkCallback under its minified name (the callback BackgroundAction kind 0 unregisters). */
package O2;

public class h_2 extends android.net.ConnectivityManager.NetworkCallback {
}
