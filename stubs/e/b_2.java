/* Stand-in: androidx.activity.contextaware.OnContextAvailableListener under its minified name (a = onContextAvailable, given the activity). */
package e;

import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public interface b_2 extends OnContextAvailableListener {
    void a(ComponentActivity context);

    @Override
    default void onContextAvailable(Context context) {
        a((ComponentActivity) context);
    }
}
