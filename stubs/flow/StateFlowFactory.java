/* Stand-in: kotlinx.coroutines.flow.FlowKt.distinctUntilChanged under an invented name. */
package flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class StateFlowFactory {
    private StateFlowFactory() {
    }

    public static Flow stateOf(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }
}
