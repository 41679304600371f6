/*
 * Calls ConnectionComposables.KeyValueRow again with the captured strings and tap handler, using
 * the composer handed to j.
 */
package app.settings.ui;

/** Restart block of ConnectionComposables.KeyValueRow. */
public final class KeyValueRowUpdate implements P5.e_2 {
    public final String key;
    public final String slot;
    public final String detail;
    public final String value;
    public final P5.a_2 onTap;
    public final int changed;

    /**
     * key, slot, detail and value are all Strings, so swapping two at a call site compiles yet
     * shows the wrong text.
     */
    public KeyValueRowUpdate(String key, String slot, String detail, String value, P5.a_2 onTap, int changed) {
        this.key = key;
        this.slot = slot;
        this.detail = detail;
        this.value = value;
        this.onTap = onTap;
        this.changed = changed;
    }

    @Override
    public Object j(Object composer, Object changedArg) {
        ConnectionComposables.KeyValueRow(key, slot, detail, value, onTap, (z0.o_2) composer, z0.d_2.V(changed | 1));
        return C5.C_2.a;
    }
}
