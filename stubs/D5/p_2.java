/* Stand-in: kotlin.collections.ArraysKt / CollectionsKt statics under one minified name; each member hands on. */
package D5;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class p_2 {
    private p_2() {
    }

    /** asList (listOf with several elements) */
    public static List j0(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    /** throwIndexOverflow */
    public static void n0() {
        CollectionsKt.throwIndexOverflow();
    }
}
