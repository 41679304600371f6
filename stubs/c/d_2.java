/* Stand-in: ComponentActivity's back-press fallback lambda under its minified name (kind 1: the activity finishes). */
package c;

import android.app.Activity;

public final class d_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Activity) owner).finish();
    }
}
