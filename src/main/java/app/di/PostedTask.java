package app.di;

import androidx.compose.runtime.MutableState;

/**
 * Runnable lambda group; kind 11 hooks the back dispatcher in second to the activity in first (on the
 * main thread), kind 15 sets the state in first to the value in second.
 */
public final class PostedTask implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public PostedTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 11) {
            ((androidx.lifecycle.LifecycleOwner) first).getLifecycle().addObserver(new c.g(second, 0, first));
            return;
        }
        ((MutableState) first).setValue(second);
    }
}
