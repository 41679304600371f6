/*
 * Draws the content of one choice row. It shows a 24-unit accent-coloured icon inside a padded
 * box, followed by a label taken from a string resource id. The selected flag changes only the
 * label's font weight. Method i receives the row scope, composer and change flags. It either takes
 * the skip branch or builds the box first and then the label.
 */
package app.settings.ui;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.components.ComponentsKt;
import app.ui.components.Dimens;
import app.ui.components.TextStyles;
import app.ui.theme.AppColors;

import k0.h0_2;

import w0.Y_2;

import z0.e0_2;

public final class ChoiceRowContent implements P5.f_2 {
    /**
     * Resource id that a.a_2.E turns into the label string on every composition that does not
     * skip.
     */
    public final int stringId;
    public final boolean selected;
    public final ImageVector icon;

    public ChoiceRowContent(int stringId, boolean selected, ImageVector icon) {
        this.stringId = stringId;
        this.selected = selected;
        this.icon = icon;
    }

    @Override
    public final Object i(Object $this$ChoiceRowShell, Object composer, Object $changed) {
        h0_2 rowScope = (h0_2) $this$ChoiceRowShell;
        z0.o_2 composer0 = (z0.o_2) composer;
        int $changed1 = ((Number) $changed).intValue();
        Q5.i_2.f(rowScope, "$this$ChoiceRowShell");
        // If no change bits are set yet (mask 6), 4 or 2 is OR-ed in from composer0.f(rowScope);
        // the skip branch is taken only when the masked value equals 18. Example: $changed1 = 16
        // with f false gives 18, so it skips when x() is true; $changed1 = 0 with f false gives 2,
        // so the row is drawn.
        if ((((($changed1 & 6) == 0 ? ($changed1 | (composer0.f(rowScope) ? 4 : 2)) : $changed1) & 19) == 18) && composer0.x()) {
            composer0.L();
        } else {
            // The box node is configured in a fixed order: rowBoxPolicy, then boxLocals, then the
            // composite key, then boxModifier.
            Modifier alignedIcon = androidx.compose.foundation.layout.d_2.j(Dimens.rowPadding);
            h1.E_2 rowBoxPolicy = k0.n_2.e(L0.b_2.P, false);
            int boxCompositeKey = composer0.P;
            e0_2 boxLocals = composer0.m();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer0, alignedIcon);
            j1.k_2.J.getClass();
            j1.i_2 boxFactory = j1.j_2.b;
            composer0.U();
            if (composer0.O) {
                composer0.l(boxFactory);
            } else {
                composer0.d0();
            }
            z0.d_2.S(j1.j_2.f, rowBoxPolicy, composer0);
            z0.d_2.S(j1.j_2.e, boxLocals, composer0);
            j1.h_2 boxSetCompositeKey = j1.j_2.g;
            // The key is written only for a newly created node (composer0.O) or when the stored
            // value G() no longer equals boxCompositeKey.
            if (composer0.O || !Q5.i_2.a(composer0.G(), boxCompositeKey)) {
                A.h_2.o(boxCompositeKey, composer0, boxCompositeKey, boxSetCompositeKey);
            }
            z0.d_2.S(j1.j_2.d, boxModifier, composer0);
            long accentColor = AppColors.accent;
            // The icon and the label share accentColor, so both change together when
            // AppColors.accent changes.
            ComponentsKt.IconLabel(icon, accentColor, 24, null, null, composer0, 432, 24);
            // p(true) closes the node opened by U() above, so the label below is emitted after the
            // box and not inside it.
            composer0.p(true);
            String choiceLabel = a.a_2.E(stringId, composer0);
            // selected picks the weight (SemiBold versus Normal); all other style fields come
            // from bodyStyle.
            TextStyle rowTextStyle = s1.G_2.a(TextStyles.bodyStyle, accentColor, 0L, selected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), null, null, 0L, 0, 0L, null, null, 16777210);
            // The label takes rowScope.a(true) as its modifier, while the icon keeps its fixed
            // size.
            Y_2.b(choiceLabel, rowScope.a(true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, rowTextStyle, composer0, 0, 0, 65532);
        }
        // Both branches return C5.C_2.a.
        return C5.C_2.a;
    }
}
