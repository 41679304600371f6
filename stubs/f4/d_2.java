/* Stand-in: com.google.zxing.DecodeHintType under its minified name; the constant is the real one. */
package f4;

import com.google.zxing.DecodeHintType;

public final class d_2 {
    public static final DecodeHintType PURE_BARCODE = DecodeHintType.PURE_BARCODE;

    private d_2() {
    }
}
