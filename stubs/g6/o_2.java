/* Stand-in: kotlinx.coroutines.internal.MainDispatcherLoader under its minified name; a is the main dispatcher. */
package g6;

public final class o_2 {
    public static final c6.d_2 a = c6.d_2.MAIN;

    private o_2() {
    }
}
