/* Stand-in: kotlinx.coroutines.flow statics (FlowKt, SharedFlowKt, StateFlowKt) merged under one minified name; each member hands on. */
package e6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn

@Suppress("UNCHECKED_CAST")
object W_2 {
    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow); mask is R8's default-argument mask. */
    @JvmStatic
    fun a(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow, mask: Int): V_2 =
        V_2(MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow))

    /** MutableStateFlow(value) */
    @JvmStatic
    fun b(value: Any?): j0_2 = j0_2(MutableStateFlow(value))

    /** callbackFlow(block); the block gets the producer scope as d6.w. */
    @JvmStatic
    fun f(block: Any): h_2 = h_2.Of(callbackFlow { (block as suspend d6.w.() -> Unit).invoke(d6.w.Of(this)) })

    /** distinctUntilChanged */
    @JvmStatic
    fun h(flow: Flow<Any?>): h_2 = h_2.Of(flow.distinctUntilChanged())

    /** first */
    @JvmStatic
    suspend fun <T> j(flow: Flow<T>): T = flow.first()

    /** merge(first, second) */
    @JvmStatic
    fun n(first: Flow<Any?>, second: Flow<Any?>): h_2 = h_2.Of(merge(first, second))

    /** stateIn(scope, started, initialValue) */
    @JvmStatic
    fun o(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): Q_2 =
        Q_2(flow.stateIn(scope, started, initialValue))
}
