/* Stand-in: androidx.core.app.NotificationManagerCompat under its minified name (a = notify with the agent's id 1, b = the system NotificationManager); it hands on. */
package L1;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class o_2 {
    public final NotificationManagerCompat compat;
    public final NotificationManager b;

    public o_2(Context context) {
        this.compat = NotificationManagerCompat.from(context);
        this.b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** notify(1, notification) */
    public void a(Notification notification) {
        compat.notify(1, notification);
    }
}
