/* Stand-in: Compose's SemanticsPropertyKey (final) under an invented name; it carries the real key. */
package semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class SemanticsKey {
    public final SemanticsPropertyKey key;

    public SemanticsKey(SemanticsPropertyKey key) {
        this.key = key;
    }

    /** The property delegate's setValue. */
    public void setValue(SemanticsConfig config, Object value) {
        config.set(key, value);
    }
}
