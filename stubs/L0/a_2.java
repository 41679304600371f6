/* Stand-in: androidx.compose.ui.ComposedModifierKt under its minified name (d = materializeModifier); hands on. */
package L0;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {
    }

    public static Modifier d(Modifier modifier, z0.o_2 composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
