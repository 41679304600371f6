/* Stand-in: R8's outlined string steps (no library holds them): concat, and the toString ending that appends the last value and the closing text. */
package text;

public final class BuilderFormat {
    private BuilderFormat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String close) {
        return builder.append(value).append(close).toString();
    }
}
