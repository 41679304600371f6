/* Stand-in: R8's outlined hash step (no library holds it). */
package hashing;

public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(Object value, int result, int factor) {
        return (value.hashCode() + result) * factor;
    }
}
