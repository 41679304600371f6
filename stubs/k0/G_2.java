/* Stand-in: androidx.compose.foundation.layout.FlowLayoutKt under its minified name (a = FlowRow); hands on. */
package k0;

import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class G_2 {
    private G_2() {
    }

    @SuppressWarnings("unchecked")
    public static void a(Modifier modifier, g horizontal, g vertical, int maxItemsInEachRow, int maxLines, FlowRowOverflow overflow,
            H0.d_2 content, z0.o_2 composer, int changed, int defaults) {
        FlowLayoutKt.FlowRow(modifier, horizontal.horizontal(), vertical.vertical(), maxItemsInEachRow, maxLines, overflow, (Function3) content, composer, changed,
                defaults);
    }
}
