/*
 * One class serves four small section bodies, chosen by kind. payload is cast per case: a
 * Function0 for kind 0, SimColors for 1, a P5.c_2 for 2, and a HealthCode for every other kind. A
 * payload of the wrong type for its kind fails with ClassCastException during composition. All
 * four cases share the same two-bit skip test.
 */
package app.settings.ui;

import app.agent.HealthCode;
import app.shared.ButtonAction;
import app.sims.SimCardComposables;
import app.ui.components.ComponentsKt;
import app.ui.components.Icons;
import app.ui.theme.SimColors;

public final class SettingsSectionContent implements P5.e_2 {
    public final int kind;
    public final Object payload;

    public SettingsSectionContent(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object j(Object composer, Object $changed) {
        switch (this.kind) {
            case 0: {
                z0.o_2 it = (z0.o_2) composer;
                if ((((Number) $changed).intValue() & 3) == 2 && it.x()) {
                    it.L();
                } else {
                    // The button label comes from a fixed resource, and payload itself becomes the
                    // click handler.
                    ComponentsKt.OutlinedButton(a.a_2.E(2131755231, it), (kotlin.jvm.functions.Function0) this.payload, null, false, 0L, false, it, 0, 60);
                }
                return C5.C_2.a;
            }
            case 1: {
                z0.o_2 it2 = (z0.o_2) composer;
                if ((((Number) $changed).intValue() & 3) == 2 && it2.x()) {
                    it2.L();
                } else {
                    // The phone icon is tinted with the SIM's colour, and its size is fixed at 24.
                    ComponentsKt.IconLabel(Icons.Phone, ((SimColors) this.payload).tint, 24, null, a.a_2.E(2131755079, it2), it2, 390, 8);
                }
                return C5.C_2.a;
            }
            case 2: {
                z0.o_2 it3 = (z0.o_2) composer;
                if ((((Number) $changed).intValue() & 3) == 2 && it3.x()) {
                    it3.L();
                } else {
                    String setupLabel = a.a_2.E(2131755069, it3);
                    it3.Q(-758743972);
                    P5.c_2 onSetup = (P5.c_2) this.payload;
                    // A new ButtonAction(10, onSetup) is built only when it3.f reports that
                    // onSetup changed or the slot still holds z0.l_2.a. Otherwise the stored
                    // instance is reused, so recompositions pass the same callback object.
                    boolean onSetupWasChanged = it3.f(onSetup);
                    Object nextSlot = it3.G();
                    if (onSetupWasChanged || nextSlot == z0.l_2.a) {
                        nextSlot = new ButtonAction(10, onSetup);
                        it3.a0(nextSlot);
                    }
                    P5.a_2 onSetupCallback = (P5.a_2) nextSlot;
                    // Closes group -758743972 before the button is emitted.
                    it3.p(false);
                    ComponentsKt.OutlinedButton(setupLabel, (kotlin.jvm.functions.Function0) onSetupCallback, null, false, 0L, false, it3, 0, 60);
                }
                return C5.C_2.a;
            }
            default: {
                z0.o_2 it4 = (z0.o_2) composer;
                if ((((Number) $changed).intValue() & 3) == 2 && it4.x()) {
                    it4.L();
                } else {
                    // The status icon gets a modifier built with the value 14 on top of the empty
                    // modifier.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.f(L0.l_2.a, 14);
                    SimCardComposables.StatusIcon((HealthCode) this.payload, modifier, it4, 48);
                }
                return C5.C_2.a;
            }
        }
    }
}
