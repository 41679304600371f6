/* Stand-in: dagger.internal.DoubleCheck under its minified name (b = provider). */
package J4;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings("unchecked")
    public static c_2 b(Provider<?> provider) {
        Provider<Object> real = DoubleCheck.provider((Provider<Object>) provider);
        return real::get;
    }
}
