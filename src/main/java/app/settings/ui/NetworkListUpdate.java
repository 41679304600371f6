/*
 * Captures the options list, selected slot, selection callback and changed flags of a
 * ConnectionComposables.NetworkList call. j redraws the list by calling NetworkList with those
 * values and the composer it receives, setting bit 0 of changed and ignoring its second argument.
 */
package app.settings.ui;

import app.agent.SimSlot;
import java.util.List;

/** Restart block of ConnectionComposables.NetworkList: replays the captured arguments. */
public final class NetworkListUpdate implements P5.e_2 {
    public final List options;
    public final SimSlot selected;
    public final P5.c_2 onSelect;
    public final int changed;

    public NetworkListUpdate(List options, SimSlot selected, P5.c_2 onSelect, int changed) {
        this.options = options;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public Object j(Object composer, Object changedArg) {
        ConnectionComposables.NetworkList(options, selected, onSelect, (z0.o_2) composer, z0.d_2.V(changed | 1));
        return C5.C_2.a;
    }
}
