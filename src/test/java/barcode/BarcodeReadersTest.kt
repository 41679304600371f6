/*
 * Tests the Data Matrix and MaxiCode readers on images drawn in code. image() turns a predicate
 * into an RGB pixel array inside a white margin, binarized by HybridBinarizer. The Data Matrix
 * comes from the zxing writer and is scaled by module. The MaxiCode is assembled by hand: data
 * codewords, Reed-Solomon checks over GF(64), deliberate damage, and then placement through
 * MaxiCodeData.BIT_POSITIONS.
 */
package barcode

import barcode.datamatrix.DataMatrixDecoder
import barcode.maxicode.MaxiCodeReader
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ResultMetadataType
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import com.google.zxing.datamatrix.DataMatrixWriter
import decoding.MaxiCodeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BarcodeReadersTest {
    /**
     * Both values are in pixels: a 12-pixel white border and 6 pixels per module.
     */
    private val margin = 12
    private val module = 6

    @Test
    fun dataMatrixFromTheWriterDecodesBackToItsText() {
        val text = "CALL 42 +79001234567"
        // A requested size of 0 by 0 keeps the matrix at one bit per module, and the image below
        // scales it up.
        val symbol = DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0)
        // Integer division maps a pixel to its module, so pixels 0..5 fall in module 0.
        val image = image(symbol.width * module, symbol.height * module) { x, y -> symbol.get(x / module, y / module) }

        val found = DataMatrixDecoder().a(f4.b_2(image), null).result
        assertEquals(text, found.text)
        assertEquals(4, found.resultPoints.size)
        // The same image decodes again with the PURE_BARCODE hint.
        val pure = DataMatrixDecoder().a(f4.b_2(image), mapOf(DecodeHintType.PURE_BARCODE to true)).result
        assertEquals(text, pure.text)
    }

    @Test
    fun maxiCodeDecodesAndCorrectsDamagedCodewords() {
        val text = "HELLO MAXICODE 2026"
        val result = MaxiCodeReader().decode(maxiCode(text, damagedCodewords = 2), null)

        assertEquals(text, result.text)
        assertEquals(BarcodeFormat.MAXICODE, result.barcodeFormat)
        // The two inverted codewords are reported as corrected.
        assertEquals(2, result.resultMetadata[ResultMetadataType.ERRORS_CORRECTED])
        // "4" matches the mode written into data[0].
        assertEquals("4", result.resultMetadata[ResultMetadataType.ERROR_CORRECTION_LEVEL])
        // More damage than the primary message's 10 check codewords can mend
        assertThrows(ChecksumException::class.java) {
            // Eight bad codewords exceed the five that 10 check codewords can correct.
            MaxiCodeReader().decode(maxiCode(text, damagedCodewords = 8), null)
        }
    }

    /** A mode 4 MaxiCode of text, its first codewords inverted, drawn with odd rows shifted by half a module. */
    private fun maxiCode(text: String, damagedCodewords: Int): BinaryBitmap {
        // Set A of the charsets, where a character's index is its codeword value.
        val setA = MaxiCodeData.CHARSETS[0]
        val data = IntArray(94) { i -> if (i == 0) 4 else setA.indexOf(text.getOrElse(i - 1) { '\uFFFC' }) }
        // 144 = 20 primary codewords (10 data plus 10 checks) and 124 secondary ones (84 data plus
        // 2 × 20 checks).
        val codewords = IntArray(144)
        withChecks(data.copyOfRange(0, 10), 10).copyInto(codewords)
        for (parity in 0..1) {
            // The secondary data is split by parity into two 42-codeword halves with 20 checks
            // each. They are interleaved back at 20+2k+parity. For k = 61 and parity 1 that is
            // 143, the last codeword.
            withChecks(IntArray(42) { data[10 + 2 * it + parity] }, 20).forEachIndexed { k, v -> codewords[20 + 2 * k + parity] = v }
        }
        // XOR with 0x3F flips all six bits of each of the first damagedCodewords codewords, all of
        // which lie in the primary message for 2 or 8.
        for (i in 0 until damagedCodewords) codewords[i] = codewords[i] xor 0x3F
        val positions = MaxiCodeData.BIT_POSITIONS
        // 30 modules plus half a module of width for the shifted odd rows, and 33 rows.
        return image(30 * module + module / 2, 33 * module) { x, y ->
            val row = y / module
            // Odd rows are shifted right by 3 pixels, and a pixel inside that gap gets column -1,
            // which is outside the grid.
            val column = (x - (row and 1) * module / 2).let { if (it < 0) -1 else it / module }
            // Pixels outside the 30 columns get -3 and stay white.
            val position = if (column in 0 until 30) positions[row][column] else -3
            // Position -2 is drawn black regardless of data. A position p ≥ 0 reads bit 5 − p%6 of
            // codeword p/6, with the high bit first. For example, p = 7 reads bit 4 of codeword 1.
            position == -2 || position >= 0 && (codewords[position / 6] shr (5 - position % 6)) and 1 == 1
        }
    }

    /**
     * copyOf pads with zeros, and the encoder writes the checks into those trailing slots.
     */
    private fun withChecks(values: IntArray, checks: Int): IntArray =
        values.copyOf(values.size + checks).also { ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64).encode(it, checks) }

    /** A black and white image of the given content size inside a white margin. */
    private fun image(width: Int, height: Int, black: (Int, Int) -> Boolean): BinaryBitmap {
        // The whole image adds the margin on every side. For example, a 180-pixel-wide content
        // becomes 204 pixels.
        val w = width + 2 * margin
        val h = height + 2 * margin
        val pixels = IntArray(w * h) { i ->
            val x = i % w - margin
            val y = i / w - margin
            // 0xFF000000 is opaque black, and -1 is 0xFFFFFFFF, white.
            if (x in 0 until width && y in 0 until height && black(x, y)) 0xFF000000.toInt() else -1
        }
        return BinaryBitmap(HybridBinarizer(RGBLuminanceSource(w, h, pixels)))
    }
}
