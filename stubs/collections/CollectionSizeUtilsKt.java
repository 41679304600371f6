/* Stand-in: kotlin.collections.CollectionsKt.collectionSizeOrDefault under an invented name. */
package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionSizeUtilsKt {
    private CollectionSizeUtilsKt() {
    }

    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}
