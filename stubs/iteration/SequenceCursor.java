/* Stand-in: the iterator of kotlin.sequences.TransformingSequence under an invented name; it hands on to the sequence's own iterator. */
package iteration;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class SequenceCursor implements Iterator {
    private final Iterator real;

    public SequenceCursor(Sequence sequence) {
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
