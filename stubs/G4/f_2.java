/* Stand-in: Hilt's ApplicationComponentManager under its minified name (d = generatedComponent); hands on to the real one. */
package G4;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public final class f_2 {
    private final ApplicationComponentManager real;

    public f_2(ComponentSupplier supplier) {
        this.real = new ApplicationComponentManager(supplier);
    }

    public Object d() {
        return real.generatedComponent();
    }
}
