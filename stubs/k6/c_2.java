/* Stand-in: kotlinx.coroutines.sync.MutexImpl under its minified name (e = unlock); it extends the real class. */
package k6;

import kotlinx.coroutines.sync.MutexImpl;

public class c_2 extends MutexImpl {
    public c_2(boolean locked) {
        super(locked);
    }

    /** unlock(owner) */
    public final void e(Object owner) {
        unlock(owner);
    }
}
