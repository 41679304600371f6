/* Stand-in: androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda under an invented name; hands on. */
package lambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import runtime.Composer;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        // Tracking is always on here, where the library's rememberComposableLambda lets the caller
        // choose it.
        return ComposableLambdaKt.rememberComposableLambda(key, true, new ComposerArguments(block), composer, 0);
    }
}
