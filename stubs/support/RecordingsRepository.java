/* Stand-in: R8's relocated Preconditions.checkNotNullFromProvides and CoroutineContext.plus under an invented name. */
package support;

import dagger.internal.Preconditions;
import kotlin.coroutines.CoroutineContext;

public final class RecordingsRepository {
    private RecordingsRepository() {
    }

    public static void requireNonNull(Object value) {
        Preconditions.checkNotNullFromProvides(value);
    }

    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
