/* Stand-in: kotlinx.coroutines.flow.Flow under its minified name; it extends the real type (Of hands on to a real flow). */
package e6

import kotlinx.coroutines.flow.Flow

interface h_2 : Flow<Any?> {
    class Of(val real: Flow<Any?>) : h_2, Flow<Any?> by real
}
