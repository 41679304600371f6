/* Stand-in: R8's outlined toString tail under a minified name that also hosts other outlines (no library holds it); o is the compiled composables' outline setting a node's composite key hash. */
package A;

public final class h_2 {
    private h_2() {
    }

    /** Appends the last value and the closing text, then builds the string. */
    public static String h(StringBuilder builder, String value, String close) {
        return builder.append(value).append(close).toString();
    }

    /** Keeps the key hash and applies it to the current node with the setter. */
    @SuppressWarnings("unchecked")
    public static void o(int keyHash, z0.o_2 composer, int value, j1.h_2 setter) {
        composer.updateRememberedValue(keyHash);
        composer.apply(value, (kotlin.jvm.functions.Function2) setter.real);
    }
}
