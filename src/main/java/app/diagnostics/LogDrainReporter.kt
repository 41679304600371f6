package app.diagnostics

import app.agent.DiagnosticsTrigger
import app.recording.SaveResult
import dagger.Lazy
import drain.DrainTrigger
import health.AgentStatusChecker
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import sync.UploadScheduler

/**
 * "Send diagnostics": the report (its checks run afresh) goes to the server with the log, then the
 * waiting summaries and recordings are sent. The body runs as one step under ContinuationF.
 */
class LogDrainReporter(
    private val reporter: DiagnosticsReporter,
    private val checker: AgentStatusChecker,
    private val drain: Lazy<UploadScheduler>,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun connect(): SaveResult<Any?> = suspendCoroutineUninterceptedOrReturn { c ->
        val cont = if (c is ContinuationF && c.label and Int.MIN_VALUE != 0) {
            c.apply { label -= Int.MIN_VALUE }
        } else {
            ContinuationF(this, c)
        }
        if (cont.label == 0) {
            cont.label = 1
            cont.owner1 = this
            val done = (suspend {
                val sent = reporter.sendReport(DiagnosticsTrigger.MANUAL, false)
                cont.owner1.drain.get().uploadNow(DrainTrigger.NEW_ITEM)
                sent
            }).startCoroutineUninterceptedOrReturn(cont)
            if (done === COROUTINE_SUSPENDED) return@suspendCoroutineUninterceptedOrReturn done
            cont.value = done
        }
        C5.a_2.e(cont.value)
        cont.value as SaveResult<Any?>
    }
}
