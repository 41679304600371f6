/* Stand-in: androidx.compose.runtime.internal.ComposableLambdaKt under its minified name (b = rememberComposableLambda over the compiled block). */
package H0;

public final class i_2 {
    private i_2() {
    }

    /**
     * A composable lambda with the key over the block, remembered by the composition with its block
     * updated (where it was called recomposes when the block changes); without a composer a new one.
     */
    public static d_2 b(int key, Object block, z0.o_2 composer) {
        return composer == null ? new d_2(key, block, true) : new d_2(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(
                key, true, new lambdas.ComposerArguments(block), composer, 0), block);
    }
}
