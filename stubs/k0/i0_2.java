/* Stand-in: androidx.compose.foundation.layout.RowScopeInstance under its minified name; hands on to the real one. */
package k0;

import androidx.compose.ui.Modifier;

public final class i0_2 implements h0_2 {
    public static final i0_2 a = new i0_2();

    private i0_2() {
    }

    @Override
    public Modifier a(boolean fill) {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, fill);
    }
}
