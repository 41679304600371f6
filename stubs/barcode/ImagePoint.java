/* Stand-in: com.google.zxing.ResultPoint under an invented name. */
package barcode;

import com.google.zxing.ResultPoint;

public class ImagePoint extends ResultPoint {
    public ImagePoint(float x, float y) {
        super(x, y);
    }
}
