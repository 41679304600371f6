/* Stand-in: com.google.zxing.BarcodeFormat under its minified name; the constant is the real one. */
package f4;

import com.google.zxing.BarcodeFormat;

public final class a_2 {
    public static final BarcodeFormat DATA_MATRIX = BarcodeFormat.DATA_MATRIX;

    private a_2() {
    }
}
