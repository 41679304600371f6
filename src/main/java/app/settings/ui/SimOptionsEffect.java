package app.settings.ui;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.Unit;

/**
 * R8 merged these one-argument lambdas: 11 is the settings screen's effect (the SIM options
 * reloaded when the screen opens), 15 the element builder of an object's serial descriptor (an
 * object has no elements).
 */
public final class SimOptionsEffect implements P5.c_2 {
    public final int kind;
    public final Object owner;

    public SimOptionsEffect(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object l(Object argument) {
        if (kind == 11) {
            SimViewModel model = (SimViewModel) owner;
            Object value;
            do {
                value = model.state.getValue();
            } while (!model.state.i(value, LocalState.copy((LocalState) value, false, false, null, model.loadOptions(), 7)));
            return (DisposableEffectResult) () -> {
            };
        }
        return Unit.INSTANCE;
    }
}
