/* Stand-in: androidx.compose.foundation.layout.ColumnKt under its minified name (a = columnMeasurePolicy); hands on. */
package k0;

import androidx.compose.foundation.layout.ColumnKt;

public final class t_2 {
    private t_2() {
    }

    public static v_2 a(d_2 arrangement, L0.e_2 alignment, z0.o_2 composer, int changed) {
        return new v_2(ColumnKt.columnMeasurePolicy(arrangement.vertical(), alignment.real, composer, changed));
    }
}
