/* Stand-in: timber.log.Timber under its minified name (a = Forest). */
package I6;

import timber.log.Timber;

public final class d_2 {
    public static final Timber.Forest a = Timber.Forest;

    private d_2() {
    }
}
