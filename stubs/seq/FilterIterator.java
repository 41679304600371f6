/* Stand-in: kotlin.sequences.FilteringSequence's iterator under an invented name; it hands on to the real one. */
package seq;

import java.util.Iterator;

public final class FilterIterator implements Iterator {
    private final Iterator real;

    public FilterIterator(FilterSequence sequence) {
        this.real = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return real.hasNext();
    }

    @Override
    public Object next() {
        return real.next();
    }
}
