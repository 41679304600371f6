/* Stand-in: androidx.core ActivityCompat.shouldShowRequestPermissionRationale under an invented name. */
package compat;

import android.app.Activity;
import androidx.core.app.ActivityCompat;

public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
