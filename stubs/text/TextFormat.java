/* Stand-in: R8's outlined string concatenation (no library holds it). */
package text;

public final class TextFormat {
    private TextFormat() {
    }

    public static String format(String text, int value) {
        return text + value;
    }
}
