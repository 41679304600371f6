/* Stand-in: androidx.compose.runtime.internal.ComposableLambdaKt under its minified name (b = a composable lambda over the compiled block). */
package H0;

public final class i_2 {
    private i_2() {
    }

    /** A composable lambda with the key over the block; the block is the one of this composition. */
    public static d_2 b(int key, Object block, z0.o_2 composer) {
        return new d_2(key, block, true);
    }
}
