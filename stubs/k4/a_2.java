/* Stand-in: com.google.zxing.common.detector.WhiteRectangleDetector (final) under its minified name; wraps the real detector. */
package k4;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.detector.WhiteRectangleDetector;

import f4.i_2;
import f4.o_2;

public final class a_2 {
    public final WhiteRectangleDetector detector;

    public a_2(WhiteRectangleDetector detector) {
        this.detector = detector;
    }

    /** detect */
    public o_2[] b() throws i_2 {
        ResultPoint[] found;
        try {
            found = detector.detect();
        } catch (NotFoundException e) {
            throw new i_2(e);
        }
        // The detector's plain ResultPoints are copied into new o_2 objects with the same
        // coordinates.
        o_2[] points = new o_2[found.length];
        for (int i = 0; i < found.length; i++) {
            points[i] = new o_2(found[i].getX(), found[i].getY());
        }
        return points;
    }
}
