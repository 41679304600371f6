/* Stand-in: kotlin.collections.builders.ListBuilder (internal, final) under its minified name; it wraps a real one. */
package E5;

import java.util.AbstractList;
import java.util.List;

public final class c_2 extends AbstractList {
    public final List real;

    public c_2(List real) {
        this.real = real;
    }

    @Override
    public Object get(int index) {
        return real.get(index);
    }

    @Override
    public int size() {
        return real.size();
    }

    @Override
    public void add(int index, Object element) {
        real.add(index, element);
    }

    @Override
    public Object set(int index, Object element) {
        return real.set(index, element);
    }

    @Override
    public Object remove(int index) {
        return real.remove(index);
    }
}
