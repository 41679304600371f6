/* Stand-in: kotlin.ranges.RangesKt.until, giving the IntRange of the fragment in app/ranges, in its package. */
package app.ranges;

public final class RangesKt {
    private RangesKt() {
    }

    public static IntRange until(int start, int end) {
        return end <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(start, end - 1, 1);
    }
}
