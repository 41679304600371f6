/* Stand-in: kotlinx.coroutines.flow.CallbackFlowBuilder (internal) under its minified name; it hands on to the real flow. */
package e6

import kotlinx.coroutines.flow.Flow

class c_2(val real: Flow<Any?>) : h_2, Flow<Any?> by real
