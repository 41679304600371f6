/* Stand-in: Compose's SemanticsProperties under an invented name (valueKey is StateDescription). */
package semantics;

import androidx.compose.ui.semantics.SemanticsProperties;

public final class SemanticsKeys {
    public static final SemanticsKey valueKey = new SemanticsKey(SemanticsProperties.INSTANCE.getStateDescription());

    private SemanticsKeys() {
    }
}
