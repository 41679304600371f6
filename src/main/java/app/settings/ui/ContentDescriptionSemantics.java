package app.settings.ui;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** Semantics blocks by kind: 4 gives the node its content description, when there is one. */
public final class ContentDescriptionSemantics implements P5.c_2 {
    public final String description;
    public final int kind;

    public ContentDescriptionSemantics(String description, int kind) {
        this.description = description;
        this.kind = kind;
    }

    @Override
    public Object l(Object receiver) {
        if (description != null) {
            SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) receiver, description);
        }
        return C5.C_2.a;
    }
}
