/* Stand-in: kotlin.collections.CollectionsKt list builders under an invented name; each hands on. */
package collections;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** mutableListOf(vararg), an ArrayList */
    public static ArrayList mutableListOfArray(Object[] elements) {
        return (ArrayList) CollectionsKt.mutableListOf(elements);
    }
}
