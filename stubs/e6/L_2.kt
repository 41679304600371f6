/* Stand-in: the flow kotlinx.coroutines.flow.combine(first, second, transform) returns, under its minified name; it hands on to the real one. */
package e6

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Suppress("UNCHECKED_CAST")
class L_2(first: Flow<Any?>, second: Flow<Any?>, transform: Any) :
    h_2, Flow<Any?> by combine(first, second, transform as suspend (Any?, Any?) -> Any?)
