/* Stand-in: com.google.zxing.common.BitMatrix (final) under its minified name; wraps the real matrix, L is its width. */
package j4;

import com.google.zxing.common.BitMatrix;

public final class b_2 {
    public final BitMatrix matrix;
    public final int L;

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
        L = matrix.getWidth();
    }

    public b_2(int width, int height) {
        this(new BitMatrix(width, height));
    }

    /** get */
    public boolean b(int x, int y) {
        return matrix.get(x, y);
    }

    /** getBottomRightOnBit */
    public int[] c() {
        return matrix.getBottomRightOnBit();
    }

    /** getTopLeftOnBit */
    public int[] e() {
        return matrix.getTopLeftOnBit();
    }

    /** set */
    public void h(int x, int y) {
        matrix.set(x, y);
    }
}
