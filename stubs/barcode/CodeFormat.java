/* Stand-in: com.google.zxing.BarcodeFormat under an invented name; the constant is the real one. */
package barcode;

import com.google.zxing.BarcodeFormat;

public final class CodeFormat {
    public static final BarcodeFormat MAXICODE = BarcodeFormat.MAXICODE;

    private CodeFormat() {
    }
}
