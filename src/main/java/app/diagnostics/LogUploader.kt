package app.diagnostics

import app.autolog.AutoLogPolicy
import app.autolog.LogSlice
import app.autolog.LogSlicer
import app.autolog.SendReason
import app.recording.SaveResult
import app.recording.Success
import java.time.Instant
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.CallsApi

/**
 * Sends the agent log to the server: the newest lines of agent.log up to [DiagnosticsContext.CHUNK_SIZE]
 * bytes, gzipped, to the log endpoint; a sent log is recorded in [DiagnosticsStore]. Each suspend
 * function runs its body as one step under its written frame (ContinuationB, ContinuationA), which
 * re-enters the function with the sign bit of its label set once the body is done.
 */
class LogUploader(
    @JvmField val logBook: DiagnosticsContext,
    private val store: DiagnosticsStore,
    private val gateway: CallsApi,
) {

    /** Reads and cuts the log, then sends it with [reason]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectLogs(reason: SendReason?): SaveResult<Any?> = suspendCoroutineUninterceptedOrReturn { c ->
        val cont = if (c is ContinuationB && c.label and Int.MIN_VALUE != 0) {
            c.apply { label -= Int.MIN_VALUE }
        } else {
            ContinuationB(this, c)
        }
        if (cont.label == 0) {
            cont.label = 1
            cont.store = this
            cont.source = reason
            cont.path = logBook.file.path
            val done = (suspend {
                val text = withContext(Dispatchers.IO, ReadStoredStateTask(this, null) as suspend CoroutineScope.() -> String)
                cont.text = text
                val slice = LogSlicer.sliceTail(DiagnosticsContext.CHUNK_SIZE, LogSlicer.parseLines(text))
                uploadLog(cont.source, slice, Instant.now())
            }).startCoroutineUninterceptedOrReturn(cont)
            if (done === COROUTINE_SUSPENDED) return@suspendCoroutineUninterceptedOrReturn done
            cont.data = done
        }
        C5.a_2.e(cont.data)
        cont.data as SaveResult<Any?>
    }

    /** Gzips [slice] and sends it; on success the send at [at] is recorded for the automatic policy. */
    @Suppress("UNCHECKED_CAST")
    suspend fun uploadLog(reason: SendReason?, slice: LogSlice?, at: Instant?): SaveResult<Any?> = suspendCoroutineUninterceptedOrReturn { c ->
        val cont = if (c is ContinuationA && c.label and Int.MIN_VALUE != 0) {
            c.apply { label -= Int.MIN_VALUE }
        } else {
            ContinuationA(this, c)
        }
        if (cont.label == 0) {
            cont.label = 1
            cont.firstValue = reason
            cont.secondValue = slice
            cont.thirdValue = at
            val done = (suspend {
                val bytes = withContext(Dispatchers.Default, GzipCompressor(this, slice!!, null) as suspend CoroutineScope.() -> ByteArray)
                cont.bytes = bytes
                val sent = gateway.uploadLogs(bytes)
                if (sent is Success) {
                    val sentAt = cont.thirdValue as Instant
                    store.markLogSent(sentAt)
                    store.collectLog { AutoLogPolicy.recordSend(it, cont.firstValue as SendReason, sentAt) }
                    I6.d_2.a.a("Журнал отправлен (%s): %d строк, %d байт", (cont.firstValue as SendReason).label, slice.lines, bytes.size)
                }
                sent
            }).startCoroutineUninterceptedOrReturn(cont)
            if (done === COROUTINE_SUSPENDED) return@suspendCoroutineUninterceptedOrReturn done
            cont.payload = done
        }
        C5.a_2.e(cont.payload)
        cont.payload as SaveResult<Any?>
    }
}
