/* Stand-in: kotlin.collections.CollectionsKt.addAll under an invented name. */
package collections;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class MutableCollectionsKt {
    private MutableCollectionsKt() {
    }

    public static boolean addAll(Collection items, Iterable more) {
        return CollectionsKt.addAll(items, more);
    }
}
