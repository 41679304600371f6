package app.shared;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A button's click handed on to a one-argument callback; kind 10 is the click-to-call permission request (CALL_PHONE). */
public final class ButtonAction implements P5.a_2 {
    public final int kind;
    public final Function1 callback;

    public ButtonAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object a() {
        callback.invoke("android.permission.CALL_PHONE");
        return Unit.INSTANCE;
    }
}
