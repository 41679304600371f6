/*
 * Draws a choice row that has a tinted icon, a title and an optional subtitle. Every part's look
 * depends on the selected flag and on ComponentsKt.isNarrow. After the icon box, narrow layouts
 * place the title and subtitle inside a column node that receives rowScope.a(true). Wide layouts
 * emit the title and then the subtitle directly, and the subtitle takes that modifier instead.
 * Each branch opens and closes its own Q/p groups so the group structure stays balanced.
 */
package app.settings.ui;

import androidx.compose.ui.graphics.vector.ImageVector;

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

public final class ChoiceRowWithSubtitle implements P5.f_2 {
    /**
     * Colour for the title only; the subtitle colour comes from AppColors instead.
     */
    public final long textColor;
    public final boolean selected;
    public final String title;
    public final String subtitle;
    public final ImageVector icon;
    /**
     * Tint applied to the icon; it is independent of textColor and selected.
     */
    public final long iconTint;

    public ChoiceRowWithSubtitle(long textColor, boolean selected, String title, String subtitle, ImageVector icon, long iconTint) {
        this.textColor = textColor;
        this.selected = selected;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.iconTint = iconTint;
    }

    @Override
    public final Object i(Object $this$ChoiceRowShell, Object composer, Object $changed) {
        h0_2 rowScope = (h0_2) $this$ChoiceRowShell;
        z0.o_2 composer0 = (z0.o_2) composer;
        int $changed1 = ((Number) $changed).intValue();
        Q5.i_2.f(rowScope, "$this$ChoiceRowShell");
        // Same skip test as the other row content: the masked change bits must equal 18 and
        // composer0.x() must be true.
        if ((((($changed1 & 6) == 0 ? ($changed1 | (composer0.f(rowScope) ? 4 : 2)) : $changed1) & 19) == 18) && composer0.x()) {
            composer0.L();
        } else {
            // emptyModifier is the base for the icon's size modifier below.
            L0.l_2 emptyModifier = L0.l_2.a;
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
            j1.h_2 setMeasurePolicy = j1.j_2.f;
            z0.d_2.S(setMeasurePolicy, rowBoxPolicy, composer0);
            j1.h_2 setLocals = j1.j_2.e;
            z0.d_2.S(setLocals, boxLocals, composer0);
            j1.h_2 boxSetCompositeKey = j1.j_2.g;
            if (composer0.O || !Q5.i_2.a(composer0.G(), boxCompositeKey)) {
                A.h_2.o(boxCompositeKey, composer0, boxCompositeKey, boxSetCompositeKey);
            }
            j1.h_2 setModifier = j1.j_2.d;
            z0.d_2.S(setModifier, boxModifier, composer0);
            ImageVector iconVector = icon;
            // The icon is sized by two values that X0.f_2.b and X0.f_2.c read from the vector
            // itself, so differently sized vectors keep their own dimensions.
            w0.D_2.a(iconVector, null, androidx.compose.foundation.layout.d_2.h(emptyModifier, X0.f_2.b(iconVector), X0.f_2.c(iconVector)), iconTint, composer0, 48);
            composer0.p(true);
            TextStyle bodyStyle = TextStyles.bodyStyle;
            boolean isSelected = selected;
            FontWeight weight = isSelected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal();
            TextStyle rowTextStyle = s1.G_2.a(bodyStyle, textColor, 0L, weight, null, null, 0L, 0, 0L, null, null, 16777210);
            // A selected row colours the subtitle with accent, otherwise muted. The eighth
            // argument is 5 on narrow layouts and 6 otherwise.
            TextStyle subtitleStyle = s1.G_2.a(TextStyles.labelStyle, isSelected ? AppColors.accent : AppColors.muted, 0L, null, null, null, 0L,
                    ComponentsKt.isNarrow(composer0) ? 5 : 6, 0L, null, null, 16744446);
            // isNarrow is read a second time here to choose the layout branch. The style above
            // used its own call.
            boolean narrow = ComponentsKt.isNarrow(composer0);
            String subtitleText = subtitle;
            // Narrow layouts stack the subtitle under the title
            if (narrow) {
                // The group key differs from the wide branch (-1270443696), so switching layout
                // replaces the content instead of reusing it.
                composer0.Q(-1270757478);
                Modifier columnModifier = rowScope.a(true);
                // The column reuses boxFactory and the same setters as the icon box, with
                // columnPolicy as its own policy.
                k0.v_2 columnPolicy = k0.t_2.a(k0.j_2.c, L0.b_2.W, composer0, 0);
                int columnCompositeKey = composer0.P;
                e0_2 columnLocals = composer0.m();
                Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer0, columnModifier);
                composer0.U();
                if (composer0.O) {
                    composer0.l(boxFactory);
                } else {
                    composer0.d0();
                }
                z0.d_2.S(setMeasurePolicy, columnPolicy, composer0);
                z0.d_2.S(setLocals, columnLocals, composer0);
                if (composer0.O || !Q5.i_2.a(composer0.G(), columnCompositeKey)) {
                    A.h_2.o(columnCompositeKey, composer0, columnCompositeKey, boxSetCompositeKey);
                }
                z0.d_2.S(setModifier, columnMaterialized, composer0);
                // The title comes before the subtitle, so it always appears first in the column.
                Y_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, rowTextStyle, composer0, 0, 3072,
                        57342);
                composer0.Q(-1088256924);
                // In narrow mode a null or empty subtitle is left out entirely. For example,
                // subtitle "" draws only the title.
                if (subtitleText != null && subtitleText.length() != 0) {
                    ConnectionComposables.TitledText(subtitleText, subtitleStyle, androidx.compose.foundation.layout.d_2.a, composer0, 384);
                }
                // p(false) closes group -1088256924, p(true) closes the column node, and the last
                // p(false) closes group -1270757478; this order must mirror the opens above.
                composer0.p(false);
                composer0.p(true);
                composer0.p(false);
            } else {
                composer0.Q(-1270443696);
                Y_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, rowTextStyle, composer0, 0, 3456,
                        53246);
                // In wide mode the subtitle is always emitted. A null subtitle becomes "" and
                // still takes rowScope.a(true).
                String shownSubtitle = subtitleText == null ? "" : subtitleText;
                ConnectionComposables.TitledText(shownSubtitle, subtitleStyle, rowScope.a(true), composer0, 0);
                composer0.p(false);
            }
        }
        return C5.C_2.a;
    }
}
