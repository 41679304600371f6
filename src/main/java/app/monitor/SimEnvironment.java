/*
 * Bundles the context with a PermissionChecker so the two can be passed around as one object.
 */
package app.monitor;

import android.content.Context;

/** Контекст и проверка разрешений. */
public final class SimEnvironment {
    public final Context context;
    public final PermissionChecker permissions;

    public SimEnvironment(Context context, PermissionChecker permissions) {
        this.context = context;
        this.permissions = permissions;
    }
}
