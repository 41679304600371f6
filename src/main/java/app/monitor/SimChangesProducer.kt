package app.monitor

/**
 * The body of SimRepository's subscription-change flow: SimSubscriptionCollector.collect on the real
 * producer scope (awaitClose accepts no other).
 */
class SimChangesProducer(
    private val repository: SimRepository,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (d6.w) -> Unit {
    override suspend fun invoke(scope: d6.w) = with(SimSubscriptionCollector(repository)) { (scope as d6.w.Of).real.collect() }
}
