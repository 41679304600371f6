/* Stand-in: kotlin.Pair (final) under its minified name (L = first, M = second). */
package C5;

public final class l_2 {
    public final Object L;
    public final Object M;

    public l_2(Object first, Object second) {
        this.L = first;
        this.M = second;
    }

    @Override
    public String toString() {
        return "(" + L + ", " + M + ")";
    }
}
