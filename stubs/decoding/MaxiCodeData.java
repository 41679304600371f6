/* Stand-in: ZXing's MaxiCode layout and text parsing (com.google.zxing.maxicode.decoder: BitMatrixParser.BITNR,
   DecodedBitStreamParser SETS, getInt and getMessage), which ZXing keeps package-private; the tables and calls hand on
   to the real ones by reflection. The field bit lists are those of the primary message of modes 2 and 3, numbered from
   1 as getInt counts them. */
package decoding;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MaxiCodeData {
    private static final String PACKAGE = "com.google.zxing.maxicode.decoder.";

    /** Codeword bit number of each module (row, column); negative: no codeword bit. */
    public static final int[][] BIT_POSITIONS = (int[][]) read("BitMatrixParser", "BITNR");
    public static final String[] CHARSETS = (String[]) read("DecodedBitStreamParser", "SETS");

    public static final byte[] COUNTRY_CODE_BITS = {53, 54, 43, 44, 45, 46, 47, 48, 37, 38};
    public static final byte[] SERVICE_CLASS_BITS = {55, 56, 57, 58, 59, 60, 49, 50, 51, 52};
    public static final byte[] POSTCODE_LENGTH_BITS = {39, 40, 41, 42, 31, 32};
    public static final byte[] NUMERIC_POSTCODE_BITS = {33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24,
            13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2};
    /** The six characters of a mode 3 postcode, each a character set A index. */
    public static final byte[][] ALPHA_POSTCODE_BITS = {
            {39, 40, 41, 42, 31, 32}, {33, 34, 35, 36, 25, 26}, {27, 28, 29, 30, 19, 20},
            {21, 22, 23, 24, 13, 14}, {15, 16, 17, 18, 7, 8}, {9, 10, 11, 12, 1, 2}};

    private static final Method GET_INT = method("getInt", byte[].class, byte[].class);
    private static final Method GET_MESSAGE = method("getMessage", byte[].class, int.class, int.class);

    private MaxiCodeData() {
    }

    public static int readInt(byte[] bytes, byte[] bitNumbers) {
        return (Integer) call(GET_INT, bytes, bitNumbers);
    }

    public static String readMessage(byte[] bytes, int start, int length) {
        return (String) call(GET_MESSAGE, bytes, start, length);
    }

    private static Object read(String className, String name) {
        try {
            Field field = Class.forName(PACKAGE + className).getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method method(String name, Class<?>... types) {
        try {
            Method method = Class.forName(PACKAGE + "DecodedBitStreamParser").getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Method method, Object... args) {
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
