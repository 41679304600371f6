/* Stand-in: the restart scope (androidx.compose.runtime.ScopeUpdateScope) whose block field the compiled code sets. */
package runtime;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeScope implements ScopeUpdateScope {
    /** Re-runs the composable with (composer, changed); read when Compose recomposes. */
    public Function2 block;
    private final ScopeUpdateScope real;

    public RecomposeScope(ScopeUpdateScope real) {
        this.real = real;
        real.updateScope((composer, changed) -> {
            if (block != null) {
                block.invoke(Composer.of(composer), changed);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void updateScope(Function2 block) {
        real.updateScope(block);
    }
}
