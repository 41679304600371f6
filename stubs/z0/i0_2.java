/* Stand-in: androidx.compose.runtime.RecomposeScopeImpl under its minified name; its block d re-runs the composable when Compose recomposes. */
package z0;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class i0_2 {
    public Function2 d;

    public i0_2(ScopeUpdateScope real) {
        real.updateScope((composer, changed) -> {
            if (d != null) {
                d.invoke(runtime.Composer.of(composer), changed);
            }
            return Unit.INSTANCE;
        });
    }
}
