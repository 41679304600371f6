/* Stand-in: the flow kotlinx.coroutines.flow.combine(flows..., transform) returns, under its minified name; it hands on to the real combine, the compiled transform taking the values (three) or their array. */
package O4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class c_2 private constructor(real: Flow<Any?>) : e6.h_2, Flow<Any?> by real {
    constructor(flows: Array<Flow<Any?>>, transform: I5.i_2) : this(combined(flows, transform))

    /** The mask R8 kept beside the flows is not read. */
    constructor(flows: Array<Flow<Any?>>, mask: Int, transform: I5.i_2) : this(combined(flows, transform))

    private companion object {
        fun combined(flows: Array<Flow<Any?>>, transform: I5.i_2): Flow<Any?> =
            combine(flows.asList()) { values -> apply(transform, values) }

        suspend fun apply(transform: I5.i_2, values: Array<Any?>): Any? =
            suspendCoroutineUninterceptedOrReturn { continuation ->
                if (values.size == 3) {
                    transform.invoke(values[0], values[1], values[2], continuation)
                } else {
                    transform.invoke(values, continuation)
                }
            }
    }
}
