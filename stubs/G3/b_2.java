/* Stand-in: R8-merged statics of kotlin's progression utilities; each member hands on. */
package G3;

import kotlin.internal.ProgressionUtilKt;

public final class b_2 {
    private b_2() {
    }

    /** getProgressionLastElement */
    public static int B(int start, int end, int step) {
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
