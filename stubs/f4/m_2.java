/* Stand-in: com.google.zxing.Result (final) under its minified name; builds and holds the real result. */
package f4;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

public final class m_2 {
    public final Result result;

    public m_2(String text, byte[] rawBytes, o_2[] points, BarcodeFormat format) {
        result = new Result(text, rawBytes, points, format);
    }

    /** putMetadata */
    public void b(ResultMetadataType type, Object value) {
        result.putMetadata(type, value);
    }
}
