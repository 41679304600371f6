/* Stand-in: R8's outlined hash and toString steps (no library holds them). */
package e0;

public final class M_2 {
    private M_2() {
    }

    public static int a(int value, int result, int factor) {
        return (Integer.hashCode(value) + result) * factor;
    }

    public static int b(int result, int factor, String value) {
        return (value.hashCode() + result) * factor;
    }

    public static int c(int result, int factor, boolean value) {
        return (Boolean.hashCode(value) + result) * factor;
    }

    public static int d(long value, int result, int factor) {
        return (Long.hashCode(value) + result) * factor;
    }

    public static String i(StringBuilder builder, String value, char close) {
        return builder.append(value).append(close).toString();
    }
}
