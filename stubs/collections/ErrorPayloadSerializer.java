/* Stand-in: kotlin.collections.AbstractList under an invented name, here a match's group values; it extends the real class. */
package collections;

import java.util.List;
import kotlin.collections.AbstractList;

public final class ErrorPayloadSerializer extends AbstractList {
    private final List real;

    public ErrorPayloadSerializer(List real) {
        this.real = real;
    }

    @Override
    public int getSize() {
        return real.size();
    }

    @Override
    public Object get(int index) {
        return real.get(index);
    }
}
