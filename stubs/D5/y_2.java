/* Stand-in: kotlin.collections.EmptyMap under its minified name; L is the real INSTANCE. */
package D5;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class y_2 {
    public static final Map L = MapsKt.emptyMap();

    private y_2() {
    }
}
