/* Stand-in: kotlin.ranges.IntProgression, which the fragment in app/ranges names in its own package. */
package app.ranges;

import G3.b_2;

public abstract class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        // Only zero throws here; Kotlin's IntProgression also rejects Int.MIN_VALUE as a step.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = b_2.B(first, last, step);
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public IntProgressionIterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
