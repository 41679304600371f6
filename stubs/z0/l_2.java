/* Stand-in: Composer.Companion under its minified name; a is the empty slot marker. */
package z0;

public final class l_2 {
    public static final O_2 a = new O_2();

    private l_2() {
    }
}
