/* Stand-in: dagger.internal.SingleCheck under its minified name (a = provider). */
package J4;

import dagger.internal.SingleCheck;
import javax.inject.Provider;

public final class d_2 {
    private d_2() {
    }

    @SuppressWarnings("unchecked")
    public static c_2 a(Provider<?> provider) {
        Provider<Object> real = SingleCheck.provider((Provider<Object>) provider);
        return real::get;
    }
}
