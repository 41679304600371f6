/* Stand-in: com.google.zxing.ResultPoint under its minified name; a and b are its x and y. */
package f4;

import com.google.zxing.ResultPoint;

public class o_2 extends ResultPoint {
    public final float a;
    public final float b;

    public o_2(float x, float y) {
        super(x, y);
        a = x;
        b = y;
    }
}
