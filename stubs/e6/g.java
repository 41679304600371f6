/* Stand-in: kotlinx.coroutines.flow.EmptyFlow under its minified name; L hands on to the real empty flow. */
package e6;

import kotlinx.coroutines.flow.FlowKt;

public final class g {
    public static final h_2 L = new h_2.Of(FlowKt.emptyFlow());

    private g() {
    }
}
