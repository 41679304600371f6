/* Stand-in: kotlin.collections.CollectionsKt.minus under an invented name. */
package collections;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class ListOps {
    private ListOps() {
    }

    public static <T> ArrayList<T> minus(Iterable<T> items, T element) {
        return new ArrayList<>(CollectionsKt.minus(items, element));
    }
}
