/*
 * Decodes a MaxiCode symbol from a binary image as a ZXing Reader. It treats the bounding box of
 * all black pixels as the symbol, with no search for a finder pattern, and samples a 30-by-33
 * module grid from it. Modules map to 144 six-bit codewords through MaxiCodeData.BIT_POSITIONS,
 * and error correction runs on the first 20 codewords and then on the rest. The text is then
 * formatted by mode, and only modes 2 to 5 are accepted. The total of corrected errors and the
 * mode go into the result metadata.
 */
package barcode.maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import common.BitGrid;
import correction.CodewordCorrector;
import decoding.MaxiCodeData;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

public final class MaxiCodeReader implements Reader {
    /**
     * Shared empty array, since results carry no locating points.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * Built with 2 and reused by every correction call in decode.
     */
    public final CodewordCorrector corrector = new CodewordCorrector(2);

    @Override
    public final Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map hints) throws ChecksumException, FormatException, NotFoundException {
        // Pass 1 finds the bounding box of all black pixels. An image with no black pixel ends in
        // NotFoundException.
        BitGrid matrix = new BitGrid(image.getBlackMatrix());
        // left and top start past the far edge and right and bottom at -1, so any set pixel
        // tightens them; with no set pixel, right stays below left.
        int left = matrix.width;
        int top = matrix.height;
        int right = -1;
        int bottom = -1;
        // Bounding box of all set modules
        for (int y = 0; y < matrix.height; y++) {
            for (int word = 0; word < matrix.rowSize; word++) {
                // Each row holds rowSize 32-bit words, and bit b of word w is pixel x = 32w + b.
                int bits = matrix.bits[(y * matrix.rowSize) + word];
                if (bits != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    int wordX = word * 32;
                    // Scans for the lowest set bit only when this word could move left; the loop
                    // ends because bits is non-zero. Example: bits 0b1000 in word 1 stops at bit
                    // 3, giving left 35.
                    if (wordX < left) {
                        int bit = 0;
                        while ((bits << (31 - bit)) == 0) {
                            bit++;
                        }
                        int candidateLeft = wordX + bit;
                        if (candidateLeft < left) {
                            left = candidateLeft;
                        }
                    }
                    // The highest set bit gives the rightmost pixel: bits 0b1000 in word 1 stops
                    // at bit 3, giving right 35.
                    if (wordX + 31 > right) {
                        int bit = 31;
                        while ((bits >>> bit) == 0) {
                            bit--;
                        }
                        int candidateRight = wordX + bit;
                        if (candidateRight > right) {
                            right = candidateRight;
                        }
                    }
                }
            }
        }
        int[] rect;
        if (right >= left && bottom >= top) {
            // Width and height count both edges: left 10 and right 19 give width 10.
            rect = new int[]{left, top, (right - left) + 1, (bottom - top) + 1};
        } else {
            rect = null;
        }
        if (rect == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int rectLeft = rect[0];
        int rectTop = rect[1];
        int rectWidth = rect[2];
        int rectHeight = rect[3];
        // One int per row suffices because the 30 columns fit in one 32-bit word; column >> 5 is
        // always 0, so each index is just the row.
        int[] grid = new int[33];
        // Sample the 30x33 module grid; odd rows are shifted by half a module
        for (int row = 0; row < 33; row++) {
            // Samples the module centre (h/2 + row*h)/33, clamped inside the box. For h = 330, row
            // 0 samples y 5 and row 32 samples y 325, both offset by rectTop.
            int sampleY = Math.min(((rectHeight / 2) + (row * rectHeight)) / 33, rectHeight - 1) + rectTop;
            for (int column = 0; column < 30; column++) {
                int offsetX = (rectWidth / 2) + (column * rectWidth);
                // The column centre is (w/2 + column*w)/30, and odd rows add w/2 before dividing,
                // which is half a module. For w = 300, column 0 samples x 5 on even rows and x 10
                // on odd rows.
                if (matrix.get(Math.min(((((row & 1) * rectWidth) / 2) + offsetX) / 30, rectWidth - 1) + rectLeft, sampleY)) {
                    int mask = 1 << (column & 31);
                    int index = row + (column >> 5);
                    grid[index] = grid[index] | mask;
                }
            }
        }
        CodewordCorrector codewordCorrector = this.corrector;
        int[][] bitPositions = MaxiCodeData.BIT_POSITIONS;
        byte[] codewords = new byte[144];
        for (int row = 0; row < 33; row++) {
            int[] rowPositions = bitPositions[row];
            for (int column = 0; column < 30; column++) {
                // A negative position marks a module that carries no codeword bit.
                int position = rowPositions[column];
                if (position >= 0 && ((grid[row + (column >> 5)] >>> (column & 31)) & 1) != 0) {
                    // Six bits per codeword, first bit most significant: position 7 sets the 16s
                    // bit of codewords[1].
                    int byteIndex = position / 6;
                    codewords[byteIndex] = (byte) (codewords[byteIndex] | (1 << (5 - (position % 6))));
                }
            }
        }
        // The first block is corrected before the mode is taken from the low four bits of codeword
        // 0, so the mode comes from corrected data.
        int errorsCorrected = codewordCorrector.correctErrors(codewords, 0, 10, 10, 0);
        int mode = codewords[0] & 15;
        byte[] data;
        // Modes 2 to 4 split the rest as 84 + 40 and mode 5 as 68 + 56. Any other mode is a
        // FormatException.
        if (mode == 2 || mode == 3 || mode == 4) {
            // The codewords from index 20 on are corrected in two calls that differ only in their
            // last argument, and both counts are added.
            errorsCorrected += codewordCorrector.correctErrors(codewords, 20, 84, 40, 1);
            errorsCorrected += codewordCorrector.correctErrors(codewords, 20, 84, 40, 2);
            data = new byte[94];
        } else {
            if (mode != 5) {
                throw FormatException.getFormatInstance();
            }
            errorsCorrected += codewordCorrector.correctErrors(codewords, 20, 68, 56, 1);
            errorsCorrected += codewordCorrector.correctErrors(codewords, 20, 68, 56, 2);
            data = new byte[78];
        }
        // data holds the 10 leading codewords and then those from index 20, skipping 10 to 19.
        // That gives 10 + 84 = 94 bytes for modes 2 to 4 and 10 + 68 = 78 for mode 5.
        System.arraycopy(codewords, 0, data, 0, 10);
        System.arraycopy(codewords, 20, data, 10, data.length - 10);
        StringBuilder sb = new StringBuilder(144);
        // Modes 2 and 3 carry postcode, country and service fields, which are read through
        // MaxiCodeData bit tables and put before the message.
        if (mode == 2 || mode == 3) {
            String postcode;
            if (mode == 2) {
                int postcodeValue = MaxiCodeData.readInt(data, MaxiCodeData.NUMERIC_POSTCODE_BITS);
                int postcodeLength = MaxiCodeData.readInt(data, MaxiCodeData.POSTCODE_LENGTH_BITS);
                if (postcodeLength > 10) {
                    throw FormatException.getFormatInstance();
                }
                // Zero-pads to postcodeLength digits: value 1234 with length 6 gives 001234.
                postcode = new DecimalFormat("0000000000".substring(0, postcodeLength)).format(postcodeValue);
            } else {
                StringBuilder postcodeBuilder = new StringBuilder(6);
                byte[][] postcodeBits = MaxiCodeData.ALPHA_POSTCODE_BITS;
                // Six characters, each taken by its index from the first character set.
                for (int i = 0; i < 6; i++) {
                    byte[] charBits = postcodeBits[i];
                    postcodeBuilder.append(MaxiCodeData.CHARSETS[0].charAt(MaxiCodeData.readInt(data, charBits)));
                }
                postcode = postcodeBuilder.toString();
            }
            // Pads to three digits, so 5 becomes 005.
            NumberFormat threeDigits = new DecimalFormat("000");
            String country = threeDigits.format(MaxiCodeData.readInt(data, MaxiCodeData.COUNTRY_CODE_BITS));
            String service = threeDigits.format(MaxiCodeData.readInt(data, MaxiCodeData.SERVICE_CLASS_BITS));
            sb.append(MaxiCodeData.readMessage(data, 10, 84));
            // When the text opens with the seven-character prefix, the fields are inserted at
            // index 9, after the prefix and the two characters that follow it; otherwise they lead
            // the text. Each field ends with character 29.
            if (sb.toString().startsWith("[)>\u001e01\u001d")) {
                sb.insert(9, postcode + (char) 29 + country + (char) 29 + service + (char) 29);
            } else {
                sb.insert(0, postcode + (char) 29 + country + (char) 29 + service + (char) 29);
            }
        } else if (mode == 4) {
            // Reads from index 1; 93 is the 94-byte length minus one.
            sb.append(MaxiCodeData.readMessage(data, 1, 93));
        } else if (mode == 5) {
            // Likewise 77 is the 78-byte length minus one.
            sb.append(MaxiCodeData.readMessage(data, 1, 77));
        }
        String text = sb.toString();
        String level = String.valueOf(mode);
        // Sum of all three correction calls.
        Integer corrected = errorsCorrected;
        Result result = new Result(text, data, NO_POINTS, BarcodeFormat.MAXICODE);
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, corrected);
        if (level != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, level);
        }
        return result;
    }

    @Override
    public final void reset() {
    }
}
