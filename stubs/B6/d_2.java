/* Stand-in: com.google.zxing.common.GridSampler's shared instance under a minified name (h0 = sampleGrid). */
package B6;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;

import f4.i_2;

public final class d_2 {
    private d_2() {
    }

    public static j4.b_2 h0(j4.b_2 image, int dimensionX, int dimensionY, PerspectiveTransform transform) throws i_2 {
        try {
            return new j4.b_2(GridSampler.getInstance().sampleGrid(image.matrix, dimensionX, dimensionY, transform));
        } catch (NotFoundException e) {
            // Sampling's NotFoundException leaves wrapped in i_2, not thrown as itself.
            throw new i_2(e);
        }
    }
}
