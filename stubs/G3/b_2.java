/* Stand-in: R8-merged statics of kotlin's progression utilities and Play services' Tasks; each member hands on. */
package G3;

import com.google.android.gms.tasks.Task;
import kotlin.internal.ProgressionUtilKt;

public final class b_2 {
    private b_2() {
    }

    /** getProgressionLastElement */
    public static int B(int start, int end, int step) {
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }

    /** Tasks.forException */
    public static <T> Task<T> u(Exception exception) {
        return Task.forException(exception);
    }

    /** CharsKt.isWhitespace */
    public static boolean F(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}
