/* Stand-in: androidx.compose.ui.res.StringResources_androidKt under its minified name (E = stringResource); hands on. */
package a;

import androidx.compose.ui.res.StringResources_androidKt;

public final class a_2 {
    private a_2() {
    }

    public static String E(int id, z0.o_2 composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
