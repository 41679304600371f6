/* Stand-in: kotlin.collections.IntIterator under its minified name (a = nextInt). */
package D5;

import kotlin.collections.IntIterator;

public abstract class C_2 extends IntIterator {
    public abstract int a();

    @Override
    public final int nextInt() {
        return a();
    }
}
