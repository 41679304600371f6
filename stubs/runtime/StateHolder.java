/* Stand-in: Compose's MutableState under an invented name; it is one, handing on to the real state it wraps. */
package runtime;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class StateHolder implements MutableState<Object> {
    private final MutableState<Object> real;

    public StateHolder(MutableState<Object> real) {
        this.real = real;
    }

    @Override
    public Object getValue() {
        return real.getValue();
    }

    @Override
    public void setValue(Object value) {
        real.setValue(value);
    }

    @Override
    public Object component1() {
        return real.component1();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        return real.component2();
    }
}
