/* Stand-in: com.google.zxing.common.DecoderResult (final) under its minified name; its fields are read from the real result. */
package j4;

import com.google.zxing.common.DecoderResult;

import java.util.List;

public final class d_2 {
    public final byte[] a;
    public final String b;
    public final List<byte[]> c;
    public final String d;
    public final Integer e;
    public final int j;

    public d_2(DecoderResult result) {
        a = result.getRawBytes();
        b = result.getText();
        c = result.getByteSegments();
        d = result.getECLevel();
        e = result.getErrorsCorrected();
        j = result.getSymbologyModifier();
    }
}
