package components;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import widgets.StatusScreenKt;

/** The card the compiled screens call by this name: ComponentsKt.Card (leading, text column, trailing part, actions). */
public final class Cards {
    private Cards() {
    }

    /** Bit 8 of defaults leaves the trailing part out. */
    @SuppressWarnings("unchecked")
    public static void ChallengeCard(Modifier modifier, float verticalPadding, Object leading, Object trailing, Object actions, Object content,
            z0.o_2 composer, int changed, int defaults) {
        StatusScreenKt.ChallengeCardBody(modifier, verticalPadding, (Function2) leading, (defaults & 8) != 0 ? null : (Function2) trailing,
                (Function2) actions, (Function3) content, composer, 0);
    }
}
