/* Stand-in: CameraX's DynamicRange (CameraX is not served): an encoding with a bit depth, equal by value. */
package androidx.camera.core;

import java.util.Objects;

public final class DynamicRange {
    public static final int ENCODING_SDR = 1;
    public static final int ENCODING_HLG = 3;
    public static final int ENCODING_HDR10 = 4;
    public static final int ENCODING_HDR10_PLUS = 5;
    public static final int ENCODING_DOLBY_VISION = 6;
    public static final int BIT_DEPTH_8_BIT = 8;
    public static final int BIT_DEPTH_10_BIT = 10;

    public static final DynamicRange SDR = new DynamicRange(ENCODING_SDR, BIT_DEPTH_8_BIT);
    public static final DynamicRange HLG_10_BIT = new DynamicRange(ENCODING_HLG, BIT_DEPTH_10_BIT);
    public static final DynamicRange HDR10_10_BIT = new DynamicRange(ENCODING_HDR10, BIT_DEPTH_10_BIT);
    public static final DynamicRange HDR10_PLUS_10_BIT = new DynamicRange(ENCODING_HDR10_PLUS, BIT_DEPTH_10_BIT);
    public static final DynamicRange DOLBY_VISION_10_BIT = new DynamicRange(ENCODING_DOLBY_VISION, BIT_DEPTH_10_BIT);
    public static final DynamicRange DOLBY_VISION_8_BIT = new DynamicRange(ENCODING_DOLBY_VISION, BIT_DEPTH_8_BIT);

    private static final String[] ENCODING_LABELS = {"UNSPECIFIED", "SDR", "HDR_UNSPECIFIED", "HLG", "HDR10", "HDR10_PLUS", "DOLBY_VISION"};

    public final int encoding;
    public final int bitDepth;

    public DynamicRange(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DynamicRange && ((DynamicRange) other).encoding == encoding
                && ((DynamicRange) other).bitDepth == bitDepth;
    }

    @Override
    public int hashCode() {
        return Objects.hash(encoding, bitDepth);
    }

    @Override
    public String toString() {
        // An encoding outside 0 to 6 throws ArrayIndexOutOfBoundsException here, where CameraX's
        // toString prints an unknown label.
        return "DynamicRange{encoding=" + ENCODING_LABELS[encoding] + ", bitDepth=" + bitDepth + "}";
    }
}
