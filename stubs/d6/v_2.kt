/* Stand-in: kotlinx.coroutines.channels.SendChannel under its minified name (j = trySend); it extends the real type. */
package d6

import kotlinx.coroutines.channels.SendChannel

interface v_2 : SendChannel<Any?> {
    /** trySend; the result is the real ChannelResult, boxed. */
    fun j(element: Any?): Any?
}
