/* Stand-in: androidx.activity.result.ActivityResultLauncher<Intent> under an invented name; it is one, handing on to the real launcher it wraps. */
package launch;

import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public final class IntentLauncher extends ActivityResultLauncher<Intent> {
    private final ActivityResultLauncher<Intent> real;

    public IntentLauncher(ActivityResultLauncher<Intent> real) {
        this.real = real;
    }

    @Override
    public void launch(Intent input, ActivityOptionsCompat options) {
        real.launch(input, options);
    }

    @Override
    public void unregister() {
        real.unregister();
    }

    @Override
    public ActivityResultContract<Intent, ?> getContract() {
        return real.getContract();
    }
}
