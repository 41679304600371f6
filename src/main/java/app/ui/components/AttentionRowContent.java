/*
 * Draws the body of a check row that needs attention: SettingsParts.attentionText gets the title,
 * the CheckOutcome and the error colour of the captured AppColors.
 */
package app.ui.components;

import app.settings.ui.SettingsParts;
import app.ui.theme.AppColors;
import checks.CheckOutcome;

/** Kind 1: a check row's body when it needs attention: its title, what is wrong and the hint. */
public final class AttentionRowContent implements P5.f_2 {
    public final String title;
    public final CheckOutcome tag;
    public final AppColors colors;
    public final int kind;

    public AttentionRowContent(String title, CheckOutcome tag, AppColors colors, int kind) {
        this.title = title;
        this.tag = tag;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object i(Object scope, Object composer, Object changed) {
        z0.o_2 it = (z0.o_2) composer;
        // With changed 16, 16 & 17 is 16, so it.x() decides whether it.L() runs instead; with 17
        // or 0 the test fails and the text is always drawn.
        if ((((Number) changed).intValue() & 17) == 16 && it.x()) {
            it.L();
        } else {
            SettingsParts.attentionText(title, tag, colors.error, it, 0);
        }
        return C5.C_2.a;
    }
}
