/* Stand-in: R8's outlined hash and toString steps (no library holds them). */
package util;

public final class HashCodes {
    private HashCodes() {
    }

    public static int addString(int result, int factor, String value) {
        return (value.hashCode() + result) * factor;
    }

    public static int addInt(int value, int result, int factor) {
        return (Integer.hashCode(value) + result) * factor;
    }

    public static String appendClose(StringBuilder builder, String value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** R8's outlined checkNotNullExpressionValue(value, name) followed by a new StringBuilder. */
    public static StringBuilder newBuilder(String value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, name);
        return new StringBuilder();
    }
}
