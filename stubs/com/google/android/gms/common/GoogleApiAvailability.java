/* Stand-in: com.google.android.gms.common.GoogleApiAvailability (Play services are not served); the push stand-in stands for Play services here, so the check answers SUCCESS (0). */
package com.google.android.gms.common;

import android.content.Context;

public final class GoogleApiAvailability {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return 0;
    }
}
