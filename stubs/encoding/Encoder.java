/* Stand-in: kotlin.collections.CollectionsKt.listOf(element) under an invented name; hands on. */
package encoding;

import java.util.List;

public final class Encoder {
    private Encoder() {
    }

    public static List singleElementList(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
