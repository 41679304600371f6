/* Stand-in: kotlinx.coroutines.channels.ProducerScope under its minified name; it extends the real type (Of hands on to the real scope). */
package d6

import kotlinx.coroutines.channels.ProducerScope

interface w : ProducerScope<Any?> {
    class Of(val real: ProducerScope<Any?>) : w, v_2, ProducerScope<Any?> by real {
        override fun j(element: Any?): Any? = real.trySend(element)
    }
}
