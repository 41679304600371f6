/* Stand-in: kotlin.collections.AbstractList under its minified name, here a match's group values; it extends the real class. */
package D5;

import java.util.List;
import kotlin.collections.AbstractList;

public final class F_2 extends AbstractList {
    private final List real;

    public F_2(List real) {
        this.real = real;
    }

    @Override
    public int getSize() {
        return real.size();
    }

    @Override
    public Object get(int index) {
        return real.get(index);
    }
}
