/* Stand-in: kotlinx.coroutines.flow.MutableStateFlow (StateFlowImpl) under its minified name; it is the real type and hands on to a real one. */
package e6

import kotlinx.coroutines.flow.MutableStateFlow

class j0_2(val real: MutableStateFlow<Any?>) : h_2, MutableStateFlow<Any?> by real {
    /** compareAndSet */
    fun i(expect: Any?, update: Any?): Boolean = real.compareAndSet(expect, update)

    /** value = update */
    fun j(update: Any?) {
        real.value = update
    }

    /** updateState: a null expectation sets the value unconditionally. */
    fun k(expect: Any?, update: Any?): Boolean =
        if (expect == null) {
            real.value = update
            true
        } else {
            real.compareAndSet(expect, update)
        }
}
