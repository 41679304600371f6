/* Stand-in: androidx.compose.material3.TextKt.Text under an invented name; hands on to the real member (its JVM name is mangled). */
package material;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function1;
import runtime.Composer;

public final class TextKt {
    private static Method text;

    private TextKt() {
    }

    public static void Text(String value, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily,
            long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        try {
            if (text == null) {
                for (Method method : androidx.compose.material3.TextKt.class.getMethods()) {
                    if (method.getName().equals("Text--4IGK_g") && method.getParameterTypes()[0] == String.class) {
                        text = method;
                    }
                }
            }
            text.invoke(null, value, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
        } catch (InvocationTargetException e) {
            // A checked exception or an Error thrown inside Text comes out here wrapped in
            // IllegalStateException, whereas a direct call to the library would throw it
            // unchanged.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
