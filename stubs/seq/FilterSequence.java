/* Stand-in: kotlin.sequences.FilteringSequence (final) under an invented name; it hands on to a real one. */
package seq;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;

public final class FilterSequence implements Sequence {
    private final Sequence real;

    public FilterSequence(Sequence source, boolean sendWhen, Function1 predicate) {
        this.real = new FilteringSequence(source, sendWhen, predicate);
    }

    @Override
    public Iterator iterator() {
        return real.iterator();
    }
}
