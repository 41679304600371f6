/* Stand-in: com.google.zxing.datamatrix.decoder.Decoder under its minified name (c = decode); hands on to the real decoder. */
package A4;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.datamatrix.decoder.Decoder;

import f4.c_2;
import f4.e_2;

public final class d_2 {
    public final Decoder decoder = new Decoder();

    /** kind: the R8-merged class's selector; 1 is the Data Matrix decoder. */
    public d_2(int kind) {
    }

    public DecoderResult c(j4.b_2 bits) throws c_2, e_2 {
        try {
            return decoder.decode(bits.matrix);
        } catch (ChecksumException e) {
            throw new c_2(e);
        } catch (FormatException e) {
            throw new e_2(e);
        }
    }
}
