/* Stand-in: kotlinx.coroutines.Job under its minified name (c = cancel, d = isActive); it extends the real type (Of hands on to a real job). */
package b6

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

interface n0_2 : Job {
    /** cancel(cause) */
    fun c(cause: CancellationException?) = cancel(cause)

    /** isActive */
    fun d(): Boolean = isActive

    class Of(val real: Job) : n0_2, Job by real
}
