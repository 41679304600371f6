/* Stand-in: androidx.navigation.compose.ComposeNavigatorDestinationBuilder under its minified name (a = build); hands on. */
package t2;

import androidx.navigation.NavDestination;
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KClass;

public final class j_2 {
    public final ComposeNavigatorDestinationBuilder real;

    public j_2(i_2 navigator, KClass route, Function4 content) {
        this.real = new ComposeNavigatorDestinationBuilder(navigator.real, route, MapsKt.emptyMap(), content);
    }

    public NavDestination a() {
        return real.build();
    }
}
