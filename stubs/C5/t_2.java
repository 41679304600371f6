/* Stand-in: R8-merged kotlin list iterator (selector 4: a plain iterator over a list). */
package C5;

import java.util.Iterator;
import java.util.List;

public final class t_2 implements Iterator {
    private final Iterator items;

    public t_2(int kind, List list) {
        this.items = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
