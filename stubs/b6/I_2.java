/* Stand-in: kotlinx.coroutines.DisposableHandle under its minified name (a = dispose). */
package b6;

import kotlinx.coroutines.DisposableHandle;

public interface I_2 extends DisposableHandle {
    default void a() {
        dispose();
    }
}
