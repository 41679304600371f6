/* Stand-in: androidx.activity.contextaware.OnContextAvailableListener under its minified name (a = onContextAvailable, given the activity). */
package e;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public interface b_2 extends OnContextAvailableListener {
    void a(c.m_2 context);

    @Override
    default void onContextAvailable(Context context) {
        a((c.m_2) context);
    }
}
