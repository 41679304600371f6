/* Stand-in: androidx.compose.runtime's RecomposeScopeImplKt under its minified name (V = updateChangedFlags); hands on. */
package z0;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class d_2 {
    private d_2() {
    }

    public static int V(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
