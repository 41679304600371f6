/* Stand-in: kotlin.ResultKt under an invented name; each member hands on. */
package core;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** The failure is a core.Failure so that the code's instanceof checks see it. */
    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }

    public static void throwOnFailure(Object result) {
        C5.a_2.e(result);
    }
}
