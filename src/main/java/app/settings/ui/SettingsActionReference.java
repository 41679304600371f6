/*
 * Pairs a FunctionReferenceImpl bound to a SimViewModel with a kind number. a() reads the bound
 * receiver and calls the model action that kind selects, while reference() hands out the wrapped
 * reference for reflection.
 */
package app.settings.ui;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * References to the settings view model's actions without arguments, by kind: 13 askDisconnect, 14 and 18 recheck, 15 sendDiagnostics,
 * 16 checkPush, 17 cancelDisconnect.
 */
public final class SettingsActionReference implements P5.a_2, Q5.g {
    /** The real reference to the member (its receiver, owner, name and signature). */
    public final FunctionReferenceImpl real;
    public final int kind;

    public SettingsActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.real = new FunctionReferenceImpl(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object a() {
        // The bound receiver must be a SimViewModel, or this cast throws ClassCastException.
        SimViewModel model = (SimViewModel) real.getBoundReceiver();
        switch (kind) {
            case 13:
                model.askDisconnect();
                break;
            case 15:
                model.sendDiagnostics();
                break;
            case 16:
                model.checkPush();
                break;
            case 17:
                model.cancelDisconnect();
                break;
            // Any kind not matched above, 14 and 18 included, runs recheck.
            default:
                model.recheck();
                break;
        }
        return C5.C_2.a;
    }

    @Override
    public kotlin.reflect.KFunction<?> reference() {
        return real;
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers are equal only with the same kind and equal wrapped references; hashCode
        // uses the reference alone, which equal wrappers share, so the two stay consistent.
        return other instanceof SettingsActionReference && ((SettingsActionReference) other).kind == kind && ((SettingsActionReference) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
