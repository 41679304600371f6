/* Stand-in: kotlinx.coroutines.internal.Segment under its minified name (h = onCancellation without a cause). */
package g6;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Segment;

public abstract class t_2<S extends t_2<S>> extends Segment<S> {
    public t_2(long id, S prev, int pointers) {
        super(id, prev, pointers);
    }

    public final void h(int index, CoroutineContext context) {
        onCancellation(index, null, context);
    }
}
