/* Stand-in: Hilt's ApplicationContextModule under its minified name (context = the application context it holds). */
package H4;

import android.content.Context;

public final class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}
