/* Stand-in: SemanticsPropertiesKt's $$delegatedProperties (synthetic, so Java cannot name it) under an invented name. */
package semantics;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import reflect.PropertyRef;

public final class SemanticsSetters {
    /** $$delegatedProperties; the first is stateDescription. */
    public static final PropertyRef[] properties = {
        new PropertyRef(SemanticsPropertiesKt.class, "stateDescription",
                "getStateDescription(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Ljava/lang/String;"),
    };

    private SemanticsSetters() {
    }
}
