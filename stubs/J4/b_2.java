/* Stand-in: dagger.internal.LazyClassKeyMap under its minified name (a map keyed by class name, read by class). */
package J4;

import dagger.internal.LazyClassKeyMap;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class b_2 extends AbstractMap<Class<?>, Object> {
    private final Map<Class<?>, Object> real;

    @SuppressWarnings("unchecked")
    public b_2(Map<?, ?> byName) {
        this.real = LazyClassKeyMap.of((Map<String, Object>) byName);
    }

    @Override
    public Object get(Object key) {
        return real.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return real.containsKey(key);
    }

    @Override
    public Set<Map.Entry<Class<?>, Object>> entrySet() {
        return real.entrySet();
    }
}
