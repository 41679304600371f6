/* Stand-in: com.google.zxing.BinaryBitmap (final) under its minified name; wraps the real bitmap. */
package f4;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;

public final class b_2 {
    public final BinaryBitmap bitmap;

    public b_2(BinaryBitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** getBlackMatrix */
    public j4.b_2 a() throws i_2 {
        try {
            return new j4.b_2(bitmap.getBlackMatrix());
        } catch (NotFoundException e) {
            throw new i_2(e);
        }
    }
}
