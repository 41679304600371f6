/* Stand-in: Compose's SemanticsPropertiesKt under an invented name (contentDescription and the delegated properties' references). */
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

    public static void setDescription(SemanticsConfig config, String value) {
        SemanticsPropertiesKt.setContentDescription(config, value);
    }
}
