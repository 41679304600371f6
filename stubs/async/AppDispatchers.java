/* Stand-in: kotlinx.coroutines.Dispatchers under an invented name; DEFAULT is the real Default. */
package async;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class AppDispatchers {
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();

    private AppDispatchers() {
    }
}
