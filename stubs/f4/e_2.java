/* Stand-in: com.google.zxing.FormatException (final, package-private constructors) under its minified name; carries the real one as cause. */
package f4;

public final class e_2 extends Exception {
    public e_2(Throwable cause) {
        super(cause);
    }
}
