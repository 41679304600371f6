package app.push

import app.push2.Received
import java.time.Instant
import kotlinx.coroutines.CompletableDeferred

/** One push check: the ping carrying [testId] completes [channel]; the time it took counts from [startedAt]. */
class PushSession(@JvmField val testId: String?, @JvmField val startedAt: Instant) {
    @JvmField
    val channel = CompletableDeferred<Received>()
}
