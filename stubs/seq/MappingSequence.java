/* Stand-in: kotlin.sequences.TransformingSequence (final) under an invented, R8-merged name; it hands on to a real one. */
package seq;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;

public final class MappingSequence implements Sequence {
    private final Sequence real;

    /** kind: R8's selector; 2, the one written, maps each element. */
    public MappingSequence(Sequence source, Function1 transformer, int kind) {
        this.real = new TransformingSequence(source, transformer);
    }

    @Override
    public Iterator iterator() {
        return real.iterator();
    }
}
