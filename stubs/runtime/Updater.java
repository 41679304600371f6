/* Stand-in: androidx.compose.runtime.Updater.set and updateChangedFlags under an invented name; each hands on. */
package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class Updater {
    private Updater() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set: applies the value to the current node when it is new or changed. */
    public static void set(Function2 setter, Object value, Composer composer) {
        if (value instanceof CompositionLocalMap) {
            value = ((CompositionLocalMap) value).real;
        }
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
