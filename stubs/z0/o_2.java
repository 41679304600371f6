/* Stand-in: androidx.compose.runtime.Composer under its minified name; the base of runtime.Composer, its minified members handing on to the real ones. */
package z0;

public abstract class o_2 implements androidx.compose.runtime.Composer {
    /** getSkipping */
    public final boolean x() {
        return getSkipping();
    }

    /** skipToGroupEnd */
    public final void L() {
        skipToGroupEnd();
    }

    /** startReplaceGroup */
    public final void Q(int key) {
        startReplaceGroup(key);
    }

    /** p(true) ends a node, p(false) a replace group. */
    public final void p(boolean node) {
        if (node) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }
}
