/* Stand-in: com.google.zxing.BinaryBitmap (final) under an invented name; wraps the real bitmap. */
package barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;

import common.BitGrid;

public final class BinaryImage {
    public final BinaryBitmap bitmap;

    public BinaryImage(BinaryBitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** getBlackMatrix */
    public BitGrid blackMatrix() throws NotFoundError {
        try {
            return new BitGrid(bitmap.getBlackMatrix());
        } catch (NotFoundException e) {
            throw new NotFoundError(e);
        }
    }
}
