/* Stand-in: com.google.firebase.FirebaseApp under its minified name (b = getApps, its context argument stripped). */
package G3;

import com.google.firebase.FirebaseApp;
import java.util.List;

public final class g {
    private g() {
    }

    public static List<FirebaseApp> b() {
        return FirebaseApp.getApps(null);
    }

    /** The app's component container: no analytics component is registered in a build without it. */
    public final Components d = new Components();

    /** FirebaseApp.getInstance(): the default app (throws when the build has no google-services values). */
    public static g c() {
        FirebaseApp.getInstance();
        return new g();
    }

    /** checkNotDeleted: the default app is never deleted. */
    public void a() {
    }

    public static final class Components {
        /** get(Class): no component of the type is registered. */
        public Object c(Class<?> type) {
            return null;
        }
    }
}
