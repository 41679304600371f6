/* Stand-in: timber.log.Timber.Forest under its minified name (a = the Forest; i = info); it hands on. */
package I6;

import timber.log.Timber;

public final class d_2 {
    public static final d_2 a = new d_2();

    private d_2() {
    }

    /** info with a throwable */
    public void i(Throwable error, String message, Object... args) {
        Timber.Forest.i(error, message, args);
    }
}
