/* Stand-in: kotlinx.coroutines.flow.internal.ChannelLimitedFlowMerge (what merge returns) under its minified name; it hands on to the real flow. */
package f6

import kotlinx.coroutines.flow.Flow

class q_2(val real: Flow<Any?>) : e6.h_2, Flow<Any?> by real
