/*
 * Calls ConnectionComposables.ConnectionSection again with the captured enabled flag and onToggle,
 * using the composer handed to j.
 */
package app.settings.ui;

/** Restart block of ConnectionComposables.ConnectionSection: replays the captured arguments. */
public final class ConnectionSectionUpdate implements P5.e_2 {
    public final boolean enabled;
    public final P5.c_2 onToggle;
    public final int changed;

    public ConnectionSectionUpdate(boolean enabled, P5.c_2 onToggle, int changed) {
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    @Override
    public Object j(Object composer, Object changedArg) {
        // The lowest flag bit is forced on: changed = 0 becomes 1, and an odd value stays
        // unchanged.
        ConnectionComposables.ConnectionSection(enabled, onToggle, (z0.o_2) composer, z0.d_2.V(changed | 1));
        return C5.C_2.a;
    }
}
