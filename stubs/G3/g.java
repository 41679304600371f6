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
}
