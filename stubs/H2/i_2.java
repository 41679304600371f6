/* Stand-in: dagger.internal.MapBuilder under its minified name (a = the contributions). */
package H2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class i_2 {
    public final Map<Object, Object> a;

    public i_2(int size) {
        this.a = new LinkedHashMap<>(size * 4 / 3 + 1);
    }
}
