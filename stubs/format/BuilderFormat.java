/* Stand-in: R8's outlined toString ending (no library holds it), under two names. */
package format;

public final class BuilderFormat {
    private BuilderFormat() {
    }

    public static String appendAndBuild(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendAndClose(StringBuilder builder, boolean value, char close) {
        return appendAndBuild(builder, value, close);
    }
}
