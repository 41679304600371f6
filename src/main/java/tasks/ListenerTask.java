package tasks;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.compose.runtime.MutableState;

/**
 * Future listeners merged by kind. Kind 14 marks the camera as ready in the holder once its
 * initialization is done, or as not ready when it failed.
 */
public final class ListenerTask implements Runnable {
    public final ListenableFuture future;
    public final int kind;
    public final MutableState holder;

    public ListenerTask(ListenableFuture future, int kind, MutableState holder) {
        this.future = future;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (this.kind == 14) {
            boolean ready;
            try {
                this.future.get();
                ready = true;
            } catch (Exception e) {
                ready = false;
            }
            this.holder.setValue(ready);
        }
    }
}
