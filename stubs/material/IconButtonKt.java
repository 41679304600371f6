/* Stand-in: androidx.compose.material3.IconButtonKt.IconButton under an invented name; hands on (R8 dropped the default mask: enabled, colors and interaction source keep their defaults). */
package material;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composer;

public final class IconButtonKt {
    private IconButtonKt() {
    }

    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed) {
        androidx.compose.material3.IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, 4 | 8 | 16);
    }
}
