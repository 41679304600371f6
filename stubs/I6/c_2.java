/* Stand-in: timber.log.Timber.Tree under its minified name; it extends the real class. */
package I6;

import timber.log.Timber;

public abstract class c_2 extends Timber.Tree {
}
