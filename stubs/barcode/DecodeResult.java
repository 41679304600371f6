/* Stand-in: com.google.zxing.Result (final) under an invented name; builds and holds the real result. */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

public final class DecodeResult {
    public final Result result;

    public DecodeResult(String text, byte[] rawBytes, ImagePoint[] points, BarcodeFormat format) {
        result = new Result(text, rawBytes, points, format);
    }

    public void putMetadata(ResultMetadataType type, Object value) {
        result.putMetadata(type, value);
    }
}
