/* Stand-in: Compose's SemanticsPropertyReceiver under an invented name; it is one, handing on to the real receiver it wraps. */
package semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SemanticsConfig implements SemanticsPropertyReceiver {
    public final SemanticsPropertyReceiver real;

    public SemanticsConfig(SemanticsPropertyReceiver real) {
        this.real = real;
    }

    @Override
    public <T> void set(SemanticsPropertyKey<T> key, T value) {
        real.set(key, value);
    }
}
