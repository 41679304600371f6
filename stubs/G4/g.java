/* Stand-in: Hilt's ServiceComponentManager.ServiceComponentBuilderEntryPoint under its minified name. */
package G4;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public interface g extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}
