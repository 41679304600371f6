/* Stand-in: kotlin.collections.ArraysKt.filterNotNull under an invented name (the real one builds an ArrayList). */
package collections;

import java.util.ArrayList;
import kotlin.collections.ArraysKt;

public final class ArrayUtilsKt {
    private ArrayUtilsKt() {
    }

    public static ArrayList filterNotNull(Object[] elements) {
        return (ArrayList) ArraysKt.filterNotNull(elements);
    }
}
