/* Stand-in: kotlinx.coroutines.flow.MutableSharedFlow under its minified name (q = tryEmit); it is the real type and hands on to a real one. */
package e6

import kotlinx.coroutines.flow.MutableSharedFlow

class V_2(val real: MutableSharedFlow<Any?>) : h_2, MutableSharedFlow<Any?> by real {
    /** tryEmit */
    fun q(value: Any?): Boolean = real.tryEmit(value)
}
