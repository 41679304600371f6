/* Stand-in: com.google.zxing.common.BitMatrix (final, private fields) under an invented name; the fields the reader
   reads are taken from the real matrix, row by row (bit x of a row is bits[row * rowSize + x / 32] >>> (x % 32)). */
package common;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

public final class BitGrid {
    public final BitMatrix matrix;
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitGrid(BitMatrix matrix) {
        this.matrix = matrix;
        width = matrix.getWidth();
        height = matrix.getHeight();
        rowSize = matrix.getRowSize();
        bits = new int[rowSize * height];
        BitArray row = new BitArray(width);
        for (int y = 0; y < height; y++) {
            row = matrix.getRow(y, row);
            System.arraycopy(row.getBitArray(), 0, bits, y * rowSize, rowSize);
        }
    }

    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }
}
