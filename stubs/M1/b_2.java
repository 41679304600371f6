/* Stand-in: androidx.core.content.ContextCompat under its minified name (a = checkSelfPermission, b = registerReceiver); it hands on. */
package M1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public final class b_2 {
    private b_2() {
    }

    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** registerReceiver(context, receiver, filter, flags) */
    public static void b(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        ContextCompat.registerReceiver(context, receiver, filter, flags);
    }
}
