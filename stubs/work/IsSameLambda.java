/* Stand-in: androidx.work.WorkManager under an invented name (forContext = getInstance). */
package work;

import android.content.Context;
import androidx.work.WorkManager;

public final class IsSameLambda {
    private IsSameLambda() {
    }

    public static WorkManager forContext(Context context) {
        return WorkManager.getInstance(context);
    }
}
