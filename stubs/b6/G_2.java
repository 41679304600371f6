/* Stand-in: kotlinx.coroutines.Dispatchers under its minified name; a is Default. */
package b6;

public final class G_2 {
    public static final i6.e_2 a = i6.e_2.INSTANCE;

    private G_2() {
    }
}
