/* Stand-in: kotlinx.coroutines.flow.ReadonlyStateFlow (internal) under its minified name: a read-only view of a state flow. */
package e6

import kotlinx.coroutines.flow.StateFlow

class Q_2(val real: StateFlow<Any?>) : h_2, StateFlow<Any?> by real
