/* Stand-in: com.google.zxing.NotFoundException (final, package-private constructors) under its minified name; carries the real one as cause. */
package f4;

import com.google.zxing.NotFoundException;

public final class i_2 extends Exception {
    public i_2(Throwable cause) {
        super(cause);
    }

    /** getNotFoundInstance */
    public static i_2 a() {
        return new i_2(NotFoundException.getNotFoundInstance());
    }
}
