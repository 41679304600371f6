/* Stand-in: kotlin.ResultKt under its minified name (b = createFailure, e = throwOnFailure). */
package C5;

import kotlin.ResultKt;

public final class a_2 {
    private a_2() {
    }

    /** createFailure; the failure is an n_2 so that the code's instanceof checks see it. */
    public static Object b(Throwable exception) {
        return new n_2(exception);
    }

    /** throwOnFailure, for the runtime's failures and for n_2. */
    public static void e(Object result) {
        if (result instanceof n_2) {
            result = ResultKt.createFailure(((n_2) result).exception);
        }
        ResultKt.throwOnFailure(result);
    }
}
