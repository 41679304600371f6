/* Stand-in: R8's outlined toString tail under a minified name that also hosts other outlines (no library holds it). */
package A;

public final class h_2 {
    private h_2() {
    }

    /** Appends the last value and the closing text, then builds the string. */
    public static String h(StringBuilder builder, String value, String close) {
        return builder.append(value).append(close).toString();
    }
}
