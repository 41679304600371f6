/* Stand-in: kotlin.collections.CollectionsKt under its minified name; each member hands on. */
package D5;

import kotlin.collections.CollectionsKt;

public final class q_2 {
    private q_2() {
    }

    /** collectionSizeOrDefault */
    public static int o0(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}
