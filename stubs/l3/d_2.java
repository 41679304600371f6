/* Stand-in: com.google.android.gms.common.GoogleApiAvailability under its minified name (d = getInstance(), b = isGooglePlayServicesAvailable); Play services are absent here, so it answers SERVICE_MISSING (1). */
package l3;

import android.content.Context;

public final class d_2 {
    public static final d_2 d = new d_2();

    private d_2() {
    }

    public int b(Context context, int minApkVersion) {
        return 1;
    }
}
