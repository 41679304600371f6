/* Stand-in: kotlin.Result.exceptionOrNull under an invented name. */
package core;

import kotlin.Result;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof C5.n_2 ? ((C5.n_2) result).exception : result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
