/* Stand-in: androidx.navigation.NavGraphBuilder under its minified name (g provider, i destinations); wraps the real builder. */
package s2;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraphBuilder;
import java.util.ArrayList;

public final class C_2 {
    public final NavGraphBuilder real;
    public final S_2 g;
    /** The builder's destinations: each one added is handed to the real builder. */
    public final ArrayList i = new ArrayList() {
        @Override
        public boolean add(Object destination) {
            real.addDestination((NavDestination) destination);
            return super.add(destination);
        }
    };

    public C_2(NavGraphBuilder real) {
        this.real = real;
        this.g = new S_2(real.getProvider());
    }
}
