/* Stand-in: com.google.zxing.ChecksumException (final, package-private constructors) under its minified name; carries the real one as cause. */
package f4;

public final class c_2 extends Exception {
    public c_2(Throwable cause) {
        super(cause);
    }
}
