package app.calls3;

import widgets.StatusScreenKt;

/** Kind 5: the text column of the click-to-call card: its title and the state's text (badge, a string id; null: none). */
public final class AlertsLambda implements P5.f_2 {
    public final int kind;
    public final Integer badge;

    public AlertsLambda(int kind, Integer badge) {
        this.kind = kind;
        this.badge = badge;
    }

    @Override
    public Object i(Object scope, Object p2, Object p3) {
        z0.o_2 composer = (z0.o_2) p2;
        if ((((Number) p3).intValue() & 17) == 16 && composer.x()) {
            composer.L();
        } else {
            StatusScreenKt.ClickToCallText(badge, composer, 0);
        }
        return C5.C_2.a;
    }
}
