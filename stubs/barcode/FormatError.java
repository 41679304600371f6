/* Stand-in: com.google.zxing.FormatException (final, package-private constructors) under an invented name; carries the real one as cause. */
package barcode;

import com.google.zxing.FormatException;

public final class FormatError extends Exception {
    public FormatError(Throwable cause) {
        super(cause);
    }

    public static FormatError instance() {
        return new FormatError(FormatException.getFormatInstance());
    }
}
