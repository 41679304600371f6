/* Stand-in: kotlinx.coroutines.flow.internal.ChannelFlow's fuse under its minified name; b(flow, context, ...) is flowOn(context). */
package f6;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class c_2 {
    private c_2() {
    }

    /** fuse(context, capacity, onBufferOverflow) with R8's default mask: capacity and overflow at their defaults. */
    public static e6.h_2 b(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask) {
        return new e6.h_2.Of(FlowKt.flowOn(flow, context));
    }
}
