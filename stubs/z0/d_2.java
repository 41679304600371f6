/* Stand-in: androidx.compose.runtime's RecomposeScopeImplKt under its minified name (V = updateChangedFlags); hands on. */
package z0;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class d_2 {
    private d_2() {
    }

    public static int V(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set: applies the value to the current node when it is new or changed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void S(j1.h_2 setter, Object value, o_2 composer) {
        if (value instanceof e0_2) {
            value = ((e0_2) value).real;
        } else if (value instanceof measure.MeasurePolicy) {
            value = ((measure.MeasurePolicy) value).real;
        }
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (kotlin.jvm.functions.Function2) setter.real);
        }
    }

    /** DisposableEffect(key) with an effect from its scope to its result. */
    public static void c(Object key, kotlin.jvm.functions.Function1 effect, o_2 composer) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(key, effect, composer, 0);
    }
}
