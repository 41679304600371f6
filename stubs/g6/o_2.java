/* Stand-in: kotlinx.coroutines.internal.MainDispatcherLoader under its minified name; a is the real main dispatcher. */
package g6;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class o_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private o_2() {
    }
}
