/* Stand-in: com.google.zxing.NotFoundException (final, package-private constructors) under an invented name; carries the real one as cause. */
package barcode;

import com.google.zxing.NotFoundException;

public final class NotFoundError extends Exception {
    public NotFoundError(Throwable cause) {
        super(cause);
    }

    public static NotFoundError instance() {
        return new NotFoundError(NotFoundException.getNotFoundInstance());
    }
}
