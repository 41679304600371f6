/*
 * Supplies a fixed SIM picture for demo mode: updates wraps an empty flow, refresh does nothing,
 * and current builds the same two SimSlot entries on every call.
 */
package app.calls;

import app.monitor.SimStateSource;
import app.monitor.CollectLambda;
import app.monitor.KnownSims;
import app.monitor.SimSlot;

import kotlin.collections.ArraysKt;
import kotlinx.coroutines.flow.FlowKt;

public final class DemoAccountProvider implements SimStateSource {

    @Override
    public final e6.h_2 updates() {
        return new e6.h_2.Of(FlowKt.emptyFlow());
    }

    @Override
    public final void refresh() { }

    @Override
    public final CollectLambda current() {
        final SimSlot[] array = new SimSlot[2];
        array[0] = new SimSlot(0, "+79990000003", "МТС", "МТС", -14776091, null);
        // The second slot has no phone number.
        array[1] = new SimSlot(1, null, "A1 BY - Orange", "life:) BY 1000002", -1668608, null);
        return new KnownSims(ArraysKt.asList(array));
    }
}
