/* Stand-in: kotlin.coroutines.EmptyCoroutineContext under its minified name; L is the real INSTANCE. */
package G5;

import kotlin.coroutines.EmptyCoroutineContext;

public final class j_2 {
    public static final EmptyCoroutineContext L = EmptyCoroutineContext.INSTANCE;

    private j_2() {
    }
}
