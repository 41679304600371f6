/* Stand-in: dagger.hilt.internal.GeneratedComponentManager under its minified name (d = generatedComponent). */
package I4;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
    Object d();

    @Override
    default Object generatedComponent() {
        return d();
    }
}
