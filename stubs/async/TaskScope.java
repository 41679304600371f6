/* Stand-in: kotlinx.coroutines.CoroutineScope under an invented name; it extends the real type. */
package async;

import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
}
