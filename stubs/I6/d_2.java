/* Stand-in: the static side of timber.log.Timber under its minified name (a = Forest, b = the planted trees, c = their array); a tree added to b is planted in the real Timber. */
package I6;

import java.util.ArrayList;
import timber.log.Timber;

public final class d_2 {
    public static final b_2 a = new b_2();
    public static final ArrayList<Timber.Tree> b = new Planted();
    public static volatile Timber.Tree[] c = new Timber.Tree[0];

    private d_2() {
    }

    private static final class Planted extends ArrayList<Timber.Tree> {
        @Override
        public boolean add(Timber.Tree tree) {
            Timber.Forest.plant(tree);
            return super.add(tree);
        }
    }
}
