/* Stand-in: com.google.zxing.Reader under the name the MaxiCode reader uses. */
package barcode;

import java.util.Map;

public interface BarcodeReader {
    DecodeResult decode(BinaryImage image, Map hints) throws ChecksumError, FormatError, NotFoundError;

    void reset();
}
