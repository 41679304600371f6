/*
 * Stores the name, style, modifier and changed mask of a ConnectionComposables.TitledText call; j
 * makes that call again with them.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.settings.ui.ConnectionComposables;

/** Kind 1: restart block of ConnectionComposables.TitledText. */
public final class TitledTextUpdate implements P5.e_2 {
    public final String name;
    public final TextStyle style;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public TitledTextUpdate(String name, TextStyle style, Modifier modifier, int changed, int kind) {
        this.name = name;
        this.style = style;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object changedArg) {
        // The changedArg passed to j is not read; the stored mask with its lowest bit set, for
        // example 0 turned into 1, goes through z0.d_2.V before the call.
        ConnectionComposables.TitledText(name, style, modifier, (z0.o_2) composer, z0.d_2.V(changed | 1));
        return C5.C_2.a;
    }
}
