/*
 * Holds the arguments of one ConnectionComposables.NetworkItem call. j casts its first argument to
 * the composer type and calls NetworkItem again with the same option, selection and click
 * callback, passing changed with its lowest bit set.
 */
package app.settings.ui;

/** Restart block of ConnectionComposables.NetworkItem: replays the captured arguments. */
public final class NetworkItemUpdate implements P5.e_2 {
    public final SimOption option;
    public final boolean selected;
    public final P5.a_2 onClick;
    public final int changed;

    public NetworkItemUpdate(SimOption option, boolean selected, P5.a_2 onClick, int changed) {
        this.option = option;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object j(Object composer, Object changedArg) {
        ConnectionComposables.NetworkItem(option, selected, onClick, (z0.o_2) composer, z0.d_2.V(changed | 1));
        return C5.C_2.a;
    }
}
