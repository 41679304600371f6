/* Stand-in: ComponentActivity's lifecycle observer lambda under its minified name (kind 0: on create the dispatcher takes the activity's back-invoked dispatcher, API 33). */
package c;

import android.app.Activity;
import android.os.Build;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class g implements LifecycleEventObserver {
    public final Object first;
    public final int kind;
    public final Object second;

    public g(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            ((OnBackPressedDispatcher) first).setOnBackInvokedDispatcher(((Activity) second).getOnBackInvokedDispatcher());
        }
    }
}
