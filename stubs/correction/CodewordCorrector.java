/* Stand-in: the Reed-Solomon step of ZXing's MaxiCode decoder (com.google.zxing.maxicode.decoder.Decoder.correctErrors,
   private), handed on to by reflection. mode: 0 all codewords, 1 the even ones, 2 the odd ones. */
package correction;

import com.google.zxing.ChecksumException;
import com.google.zxing.maxicode.decoder.Decoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CodewordCorrector {
    private static final Method CORRECT_ERRORS;

    static {
        try {
            CORRECT_ERRORS = Decoder.class.getDeclaredMethod("correctErrors", byte[].class, int.class, int.class, int.class, int.class);
            CORRECT_ERRORS.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public final Decoder decoder = new Decoder();

    /** kind: the R8-merged class's selector; 2 is the MaxiCode corrector. */
    public CodewordCorrector(int kind) {
    }

    public int correctErrors(byte[] codewords, int start, int dataCodewords, int ecCodewords, int mode) throws ChecksumException {
        try {
            return (Integer) CORRECT_ERRORS.invoke(decoder, codewords, start, dataCodewords, ecCodewords, mode);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof ChecksumException) {
                throw (ChecksumException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
