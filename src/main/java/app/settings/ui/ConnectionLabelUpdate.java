/*
 * Calls ConnectionComposables.ConnectionLabel again with the captured value and the composer given
 * to j.
 */
package app.settings.ui;

/** Restart blocks by kind: 5 replays ConnectionComposables.ConnectionLabel with the captured text. */
public final class ConnectionLabelUpdate implements P5.e_2 {
    public final int changed;
    public final int kind;
    public final Object value;

    public ConnectionLabelUpdate(int changed, int kind, Object value) {
        this.changed = changed;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object j(Object composer, Object changedArg) {
        // value must be a String or the cast throws ClassCastException. changed = 4 goes on as 4 |
        // 1 = 5.
        ConnectionComposables.ConnectionLabel((String) value, (z0.o_2) composer, z0.d_2.V(changed | 1));
        return C5.C_2.a;
    }
}
