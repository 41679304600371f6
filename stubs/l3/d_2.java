/* Stand-in: com.google.android.gms.common.GoogleApiAvailability under its minified name (d = getInstance(), b = isGooglePlayServicesAvailable); the push stand-in stands for Play services here, so it answers SUCCESS (0). */
package l3;

import android.content.Context;

public final class d_2 {
    public static final d_2 d = new d_2();

    private d_2() {
    }

    public int b(Context context, int minApkVersion) {
        return 0;
    }
}
