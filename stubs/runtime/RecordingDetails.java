/* Stand-in: Compose's DisposableEffectScope (final) under an invented name; it carries the real scope. */
package runtime;

import androidx.compose.runtime.DisposableEffectScope;

public final class RecordingDetails {
    public final DisposableEffectScope scope;

    public RecordingDetails(DisposableEffectScope scope) {
        this.scope = scope;
    }
}
