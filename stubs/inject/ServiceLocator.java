/* Stand-in: dagger.Lazy under an invented name (of = DoubleCheck.lazy over a provider). */
package inject;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public interface ServiceLocator extends Lazy<Object> {
    @SuppressWarnings("unchecked")
    static ServiceLocator of(Provider<?> provider) {
        Lazy<Object> lazy = DoubleCheck.lazy((Provider<Object>) provider);
        return lazy::get;
    }
}
