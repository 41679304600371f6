/* Stand-in: kotlin.collections.EmptyList (internal, final) under its minified name; L = INSTANCE, reads hand on to the real one. */
package D5;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;
import kotlin.collections.CollectionsKt;

public final class x_2 extends AbstractList implements RandomAccess, Serializable {
    public static final x_2 L = new x_2();

    private static final List REAL = CollectionsKt.emptyList();

    private x_2() {
    }

    @Override
    public Object get(int index) {
        return REAL.get(index);
    }

    @Override
    public int size() {
        return 0;
    }
}
