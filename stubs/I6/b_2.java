/* Stand-in: timber.log.Timber.Forest under its minified name (a = i, b = e with a throwable, j = R8's null check of the Forest, d = i of one line); it hands each line to the real Forest. */
package I6;

import timber.log.Timber;

public final class b_2 extends Timber.Tree {
    public void a(String message, Object... args) {
        i(message, args);
    }

    public void b(Throwable error, String message, Object... args) {
        e(error, message, args);
    }

    public void j() {
    }

    public void d(String line) {
        i(line);
    }

    /** The line comes formatted and with the stack trace appended, so the trees take it as it is. */
    @Override
    protected void log(int priority, String tag, String message, Throwable error) {
        Timber.Forest.log(priority, message);
    }
}
