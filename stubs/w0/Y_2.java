/* Stand-in: androidx.compose.material3.TextKt under its minified name (b = Text); hands on through material.TextKt. */
package w0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;

public final class Y_2 {
    private Y_2() {
    }

    public static void b(String value, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily,
            long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, TextStyle style, z0.o_2 composer, int changed, int changed1, int defaults) {
        // Hands every argument on as given, the composer wrapped by runtime.Composer.of unless
        // already one.
        material.TextKt.Text(value, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, runtime.Composer.of(composer), changed, changed1, defaults);
    }
}
