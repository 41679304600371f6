/* Stand-in: com.google.zxing.ResultMetadataType under an invented name; the constants are the real ones. */
package barcode;

import com.google.zxing.ResultMetadataType;

public final class MetadataKey {
    public static final ResultMetadataType ERRORS_CORRECTED = ResultMetadataType.ERRORS_CORRECTED;
    public static final ResultMetadataType ERROR_CORRECTION_LEVEL = ResultMetadataType.ERROR_CORRECTION_LEVEL;

    private MetadataKey() {
    }
}
