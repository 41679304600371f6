/* Stand-in: androidx.core.content.ContextCompat under its minified name (a = checkSelfPermission); it hands on. */
package M1;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class b_2 {
    private b_2() {
    }

    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
