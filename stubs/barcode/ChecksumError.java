/* Stand-in: com.google.zxing.ChecksumException (final, package-private constructors) under an invented name; carries the real one as cause. */
package barcode;

import com.google.zxing.ChecksumException;

public final class ChecksumError extends Exception {
    public ChecksumError(Throwable cause) {
        super(cause);
    }

    public static ChecksumError instance() {
        return new ChecksumError(ChecksumException.getChecksumInstance());
    }
}
