package app.ui.components;

import app.settings.ui.SettingsParts;

/** The profile card's body: initials (slot), the employee (key), the company (detail) and the server (formatted); a tap calls onTap. */
public final class ProfileCardContent implements P5.e_2 {
    public final String slot;
    public final P5.a_2 onTap;
    public final String detail;
    public final String formatted;
    public final String key;

    public ProfileCardContent(String slot, P5.a_2 onTap, String detail, String formatted, String key) {
        this.slot = slot;
        this.onTap = onTap;
        this.detail = detail;
        this.formatted = formatted;
        this.key = key;
    }

    @Override
    public Object j(Object composer, Object changed) {
        z0.o_2 it = (z0.o_2) composer;
        if ((((Number) changed).intValue() & 3) == 2 && it.x()) {
            it.L();
        } else {
            SettingsParts.profileCard(key, slot, detail, formatted, (kotlin.jvm.functions.Function0) onTap, it, 0);
        }
        return C5.C_2.a;
    }
}
