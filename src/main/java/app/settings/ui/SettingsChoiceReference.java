/*
 * Pairs a FunctionReferenceImpl bound to a SimViewModel with a kind number. l passes its single
 * argument to the model action that kind selects, and reference() exposes the wrapped reference.
 */
package app.settings.ui;

import app.agent.SaveRequest;
import app.agent.SimSlot;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** References to the settings view model's one-argument actions, by kind: 12 selectSim, 13 selectRecordingsNetwork, 14 setAutoDiagnostics. */
public final class SettingsChoiceReference implements P5.c_2, Q5.g {
    /** The real reference to the member (its receiver, owner, name and signature). */
    public final FunctionReferenceImpl real;
    public final int kind;

    public SettingsChoiceReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.real = new FunctionReferenceImpl(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object l(Object argument) {
        SimViewModel model = (SimViewModel) real.getBoundReceiver();
        switch (kind) {
            case 12:
                // The argument is cast to the chosen action's parameter type, so a value of
                // another type throws ClassCastException.
                model.selectSim((SimSlot) argument);
                break;
            case 13:
                model.selectRecordingsNetwork((SaveRequest) argument);
                break;
            // Every kind other than 12 and 13 ends here, 14 included.
            default:
                model.setAutoDiagnostics((Boolean) argument);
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
        // Equality needs the same kind and equal wrapped references, so hashing the reference
        // alone stays consistent with it.
        return other instanceof SettingsChoiceReference && ((SettingsChoiceReference) other).kind == kind && ((SettingsChoiceReference) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
