package effects;

import androidx.compose.runtime.DisposableEffectResult;

/** Empty onDispose blocks merged by kind; kind 1 has nothing to release. */
public final class DisposableResult implements DisposableEffectResult {
    public final int kind;

    public DisposableResult(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
    }
}
