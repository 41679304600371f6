/*
 * Decodes a DataMatrix symbol from an image by building a grid of module bits and handing it to
 * the shared d_2 instance through c. When the hints carry PURE_BARCODE, the grid is sampled inside
 * the box between the top-left and bottom-right bounds of image.a(), using a module size measured
 * on the top row. Otherwise four points from r_2 are reordered by their s counts, a fourth corner
 * is re-estimated, both sides are counted, and the grid is resampled through a perspective
 * transform. Both paths copy the decoded text, raw bytes, points and metadata into an m_2, and any
 * failure to size or place the grid throws i_2.
 */
package barcode.datamatrix;

import A4.d_2;

import Q2.r_2;

import f4.b_2;
import f4.c_2;
import f4.e_2;
import f4.i_2;
import f4.k_2;
import f4.m_2;
import f4.o_2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.PerspectiveTransform;

import java.util.Map;

/**
 * Reads a DataMatrix symbol, either straight off a pure barcode image or by first locating
 * its corners in the larger image.
 */
public final class DataMatrixDecoder implements k_2 {

	/**
	 * Shared empty array reported as the result points on the pure-barcode path, where no corners
	 * are located.
	 */
	public static final o_2[] NO_POINTS = new o_2[0];

	/**
	 * One d_2 built with argument 1 and reused by every call to a; b leaves it as built.
	 */
	public final d_2 detector = new d_2(1);

	/**
	 * Locates the matrix and restores the original bits.
	 *
	 * @throws i_2 if no DataMatrix symbol can be found
	 */
	@Override
	public final m_2 a(b_2 image, Map hints) throws c_2, e_2, i_2 {
		d_2 decoder = detector;
		DecoderResult decoderResult;
		o_2[] points;
		// Only the presence of the PURE_BARCODE key is checked, so its value, even false, is
		// ignored.
		if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
			j4.b_2 bits = image.a();
			int[] leftTopBlack = bits.e();
			int[] rightBottomBlack = bits.c();
			// If either bound is null there is no box to sample, so i_2 is thrown before the
			// module size is measured.
			if (leftTopBlack == null || rightBottomBlack == null) {
				throw i_2.a();
			}
			int moduleSize = moduleSize(leftTopBlack, bits);

			int top = leftTopBlack[1];
			int bottom = rightBottomBlack[1];
			int left = leftTopBlack[0];
			int right = rightBottomBlack[0];

			// Integer division floors: left 10, right 49 and module size 4 give (49 - 10 + 1) / 4
			// = 10 columns; a box narrower than one module gives 0 and is rejected below.
			int matrixWidth = (right - left + 1) / moduleSize;
			int matrixHeight = (bottom - top + 1) / moduleSize;
			if (matrixWidth <= 0 || matrixHeight <= 0) {
				throw i_2.a();
			}

			// Push in the "border" by half the module width so that we start
			// sampling in the middle of the module. Just in case the image is a
			// little off, this will help recover.
			int nudge = moduleSize / 2;
			top += nudge;
			left += nudge;

			// Now just read off the bits
			j4.b_2 bits2 = new j4.b_2(matrixWidth, matrixHeight);
			// Row y is read at pixel row y * moduleSize + top and column x at x * moduleSize +
			// left, both already nudged: with left 10, module 4 and nudge 2, columns are read at
			// 12, 16, 20 and so on.
			for (int y = 0; y < matrixHeight; y++) {
				int iOffset = y * moduleSize + top;
				for (int x = 0; x < matrixWidth; x++) {
					if (bits.b(x * moduleSize + left, iOffset)) {
						bits2.h(x, y);
					}
				}
			}
			decoderResult = decoder.c(bits2);
			points = NO_POINTS;
		} else {
			j4.b_2 bits = image.a();
			r_2 detectorResult = new r_2(bits);
			// The points come from the k4.a_2 held in the N field of an r_2 built on the same
			// bits; indexes 2 and 3 are swapped, so pointC is pts[3] and pointD is pts[2].
			o_2[] pts = ((k4.a_2) detectorResult.N).b();
			o_2 pointA = pts[0];
			o_2 pointB = pts[1];
			o_2 pointC = pts[3];
			o_2 pointD = pts[2];

			int trAB = detectorResult.s(pointA, pointB);
			int trBC = detectorResult.s(pointB, pointC);
			int trCD = detectorResult.s(pointC, pointD);
			int trDA = detectorResult.s(pointD, pointA);

			// Rotate the corner points so the side with the fewest transitions comes first.
			o_2[] cornerPoints = {pointD, pointA, pointB, pointC};
			// Strict > means a tie keeps the earlier choice, and the winning side always ends up
			// between cornerPoints[1] and cornerPoints[2]. Example: trAB 5, trBC 3, trCD 3, trDA 7
			// gives A, B, C, D, since trCD is not below 3.
			int min = trAB;
			if (min > trBC) {
				cornerPoints[0] = pointA;
				cornerPoints[1] = pointB;
				cornerPoints[2] = pointC;
				cornerPoints[3] = pointD;
				min = trBC;
			}
			if (min > trCD) {
				cornerPoints[0] = pointB;
				cornerPoints[1] = pointC;
				cornerPoints[2] = pointD;
				cornerPoints[3] = pointA;
				min = trCD;
			}
			if (min > trDA) {
				cornerPoints[0] = pointC;
				cornerPoints[1] = pointD;
				cornerPoints[2] = pointA;
				cornerPoints[3] = pointB;
			}

			pointA = cornerPoints[0];
			pointB = cornerPoints[1];
			pointC = cornerPoints[2];
			pointD = cornerPoints[3];

			// Choose the orientation by comparing the transitions next to both ends of side B-C.
			int shiftBy = (detectorResult.s(pointA, pointD) + 1) * 4;
			o_2 pointBs = r_2.r(pointB, pointC, shiftBy);
			o_2 pointCs = r_2.r(pointC, pointB, shiftBy);
			if (detectorResult.s(pointBs, pointA) < detectorResult.s(pointCs, pointD)) {
				cornerPoints[0] = pointA;
				cornerPoints[1] = pointB;
				cornerPoints[2] = pointC;
				cornerPoints[3] = pointD;
			} else {
				cornerPoints[0] = pointB;
				cornerPoints[1] = pointC;
				cornerPoints[2] = pointD;
				cornerPoints[3] = pointA;
			}

			pointA = cornerPoints[0];
			pointB = cornerPoints[1];
			pointC = cornerPoints[2];
			pointD = cornerPoints[3];

			// Estimate the fourth corner in two ways and keep the better valid one.
			int trAD = detectorResult.s(pointA, pointD);
			o_2 pointAs = r_2.r(pointA, pointB, (detectorResult.s(pointB, pointD) + 1) * 4);
			o_2 pointCs2 = r_2.r(pointC, pointB, (trAD + 1) * 4);
			int trAsD = detectorResult.s(pointAs, pointD);
			int trCsD = detectorResult.s(pointCs2, pointD);
			float cX = pointC.a;
			float bX = pointB.a;
			float stepsC = trAsD + 1;
			float dX = pointD.a;
			float cY = pointC.b;
			float bY = pointB.b;
			float dY = pointD.b;
			// candidate1 is D moved by (C - B) divided by trAsD + 1, and candidate2 is D moved by
			// (A - B) divided by trCsD + 1; with C - B = (40, 0) and trAsD 9, D moves by (4, 0).
			o_2 candidate1 = new o_2((cX - bX) / stepsC + dX, (cY - bY) / stepsC + dY);
			float deltaX = pointA.a - bX;
			float stepsA = trCsD + 1;
			float candidateY = (pointA.b - bY) / stepsA + dY;
			o_2 candidate2 = new o_2(deltaX / stepsA + dX, candidateY);
			// A candidate for which n is false is dropped, and if both are dropped the result is
			// null and i_2 is thrown. When both pass, candidate1 is kept only if its summed s
			// values are strictly smaller, so a tie picks candidate2.
			if (!detectorResult.n(candidate1)) {
				if (!detectorResult.n(candidate2)) {
					candidate1 = null;
				} else {
					candidate1 = candidate2;
				}
			} else if (detectorResult.n(candidate2)) {
				int trAsCandidate1 = detectorResult.s(pointAs, candidate1);
				int sum1 = detectorResult.s(pointCs2, candidate1) + trAsCandidate1;
				int trAsCandidate2 = detectorResult.s(pointAs, candidate2);
				if (sum1 <= detectorResult.s(pointCs2, candidate2) + trAsCandidate2) {
					candidate1 = candidate2;
				}
			}
			cornerPoints[3] = candidate1;
			if (candidate1 == null) {
				throw i_2.a();
			}

			pointA = cornerPoints[0];
			pointB = cornerPoints[1];
			pointC = cornerPoints[2];

			// Count modules along both sides, rounded up to an even number.
			int stepsAD = detectorResult.s(pointA, candidate1) + 1;
			o_2 pointAs2 = r_2.r(pointA, pointB, (detectorResult.s(pointC, candidate1) + 1) * 4);
			o_2 pointCs3 = r_2.r(pointC, pointB, stepsAD * 4);
			int trTopSide = detectorResult.s(pointAs2, candidate1);
			int topCount = trTopSide + 1;
			int trRightSide = detectorResult.s(pointCs3, candidate1);
			int rightCount = trRightSide + 1;
			// An odd count is bumped by one so that both dimensions are even: 11 transitions give
			// 12, while 12 transitions give 13 and then 14.
			int dimensionTop = (topCount & 1) == 1 ? trTopSide + 2 : topCount;
			int dimensionRight = (rightCount & 1) == 1 ? trRightSide + 2 : rightCount;

			// Shift the corners relative to the centre of the four points.
			o_2[] corners = new o_2[4];
			// The mean of the four points is passed to r_2.p for each corner, and each moved
			// corner then goes through r_2.r twice, once toward a neighbour along each side, with
			// distances four times the dimension counts.
			float centerX = (pointA.a + pointB.a + pointC.a + candidate1.a) / 4.0F;
			float centerY = (pointA.b + pointB.b + pointC.b + candidate1.b) / 4.0F;
			o_2 movedA = r_2.p(pointA, centerX, centerY);
			o_2 movedB = r_2.p(pointB, centerX, centerY);
			o_2 movedC = r_2.p(pointC, centerX, centerY);
			o_2 movedD = r_2.p(candidate1, centerX, centerY);
			int shiftRight = dimensionRight * 4;
			o_2 shiftedA = r_2.r(movedA, movedB, shiftRight);
			int shiftTop = dimensionTop * 4;
			corners[0] = r_2.r(shiftedA, movedD, shiftTop);
			corners[1] = r_2.r(r_2.r(movedB, movedA, shiftRight), movedC, shiftTop);
			corners[2] = r_2.r(r_2.r(movedC, movedD, shiftRight), movedB, shiftTop);
			corners[3] = r_2.r(r_2.r(movedD, movedC, shiftRight), movedA, shiftTop);

			o_2 topLeft = corners[0];
			o_2 bottomLeft = corners[1];
			o_2 bottomRight = corners[2];
			o_2 topRight = corners[3];
			int trTop = detectorResult.s(topLeft, topRight);
			int dimensionX = trTop + 1;
			int trRight = detectorResult.s(bottomRight, topRight);
			int dimensionY = trRight + 1;
			// Same even rounding as above, now measured on the adjusted corners.
			if ((dimensionX & 1) == 1) {
				dimensionX = trTop + 2;
			}
			if ((dimensionY & 1) == 1) {
				dimensionY = trRight + 2;
			}
			// Nearly square: use the larger dimension for both sides
			if (dimensionX * 4 < dimensionY * 6 && dimensionY * 4 < dimensionX * 6) {
				dimensionX = Math.max(dimensionX, dimensionY);
				dimensionY = dimensionX;
			}

			float maxX = dimensionX - 0.5F;
			float maxY = dimensionY - 0.5F;
			float bottomLeftX = bottomLeft.a;
			// The transform sends the centre (0.5, 0.5) of the first module to topLeft and (maxX,
			// maxY) to bottomRight, so each module centre of the dimensionX by dimensionY grid
			// lands at its place in the located quadrilateral.
			j4.b_2 bits2 = B6.d_2.h0(bits, dimensionX, dimensionY,
					PerspectiveTransform.quadrilateralToQuadrilateral(0.5F, 0.5F, maxX, 0.5F, maxX, maxY, 0.5F, maxY, topLeft.a, topLeft.b, topRight.a,
							topRight.b, bottomRight.a, bottomRight.b, bottomLeftX, bottomLeft.b));

			// Points are reported as topLeft, bottomLeft, bottomRight, topRight, which is not the
			// order used to build the transform.
			points = new o_2[]{topLeft, bottomLeft, bottomRight, topRight};
			decoderResult = decoder.c(bits2);
		}

		m_2 result = new m_2(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.DATA_MATRIX);
		// Byte segments and the error-correction level are attached only when present; the
		// corrected-error count and the symbology identifier, "]d" followed by the modifier, are
		// always set.
		if (decoderResult.getByteSegments() != null) {
			result.b(ResultMetadataType.BYTE_SEGMENTS, decoderResult.getByteSegments());
		}
		if (decoderResult.getECLevel() != null) {
			result.b(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
		}
		result.b(ResultMetadataType.ERRORS_CORRECTED, decoderResult.getErrorsCorrected());
		result.b(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]d" + decoderResult.getSymbologyModifier());

		return result;
	}

	// Width in pixels of one module, measured along the row of the top-left black pixel.
	private static int moduleSize(int[] leftTopBlack, j4.b_2 image) throws i_2 {
		int width = image.L;
		int x = leftTopBlack[0];
		int y = leftTopBlack[1];
		// x advances while image.b holds on row y: starting at 10 with b true up to 13 gives 4.
		// Running off the right edge or finding a zero-length run throws i_2, so the divisor used
		// in a is never zero.
		while (x < width && image.b(x, y)) {
			x++;
		}
		if (x == width) {
			throw i_2.a();
		}
		int moduleSize = x - leftTopBlack[0];
		if (moduleSize == 0) {
			throw i_2.a();
		}
		return moduleSize;
	}

	@Override
	public final void b() {
		// do nothing
	}

}
