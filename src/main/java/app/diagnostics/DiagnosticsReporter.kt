package app.diagnostics

import app.agent.AgentHealthStatus
import app.agent.DiagnosticsReport
import app.agent.DiagnosticsTrigger
import app.autolog.AutoLogPolicy
import app.autolog.TroubleKind
import app.recording.EnrollmentService
import app.recording.SaveResult
import app.recording.Success
import app.settings.SettingsStore
import calllog.query.CallSessionDao
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import network.CallsApi

/**
 * The diagnostics report: the agent's health with the device's counts, sent through the health
 * endpoint. A report asked for by the user or the server, or the first after a crash, also carries
 * the newest part of the agent log (gzipped, to the log endpoint). Each suspend function runs its
 * body as one step under its written frame (ContinuationC, D, E).
 */
class DiagnosticsReporter(
    private val gateway: CallsApi,
    private val checker: EnrollmentService,
    private val connection: SettingsStore,
    private val dao: CallSessionDao,
    @JvmField val logBook: DiagnosticsContext,
    private val store: DiagnosticsStore,
    private val clock: Clock,
) : domain.UploadSource {

    override val autoDiagnostics: kotlinx.coroutines.flow.Flow<Boolean> =
        store.store.data.map { it[DiagnosticsStore.autoDiagnosticsKey] == true }

    override suspend fun setAutoDiagnostics(enabled: Boolean) = store.setAutoDiagnostics(enabled)

    /** Whether [health] differs from the health last reported. */
    suspend fun hasChanged(health: AgentHealthStatus?): Boolean = suspendCoroutineUninterceptedOrReturn { c ->
        val cont = if (c is ContinuationC && c.label and Int.MIN_VALUE != 0) {
            c.apply { label -= Int.MIN_VALUE }
        } else {
            ContinuationC(this, c)
        }
        if (cont.label == 0) {
            cont.label = 1
            cont.state = health
            val done = (suspend { connection.getLastReportedHealth() }).startCoroutineUninterceptedOrReturn(cont)
            if (done === COROUTINE_SUSPENDED) return@suspendCoroutineUninterceptedOrReturn done
            cont.value = done
        }
        C5.a_2.e(cont.value)
        cont.value != healthKey(cont.state)
    }

    /** Whether the scheduled report is due: none yet, or the last one [DiagnosticsDefaults.DEFAULT_INTERVAL] ago. */
    suspend fun isReportDue(): Boolean = suspendCoroutineUninterceptedOrReturn { c ->
        val cont = if (c is ContinuationD && c.label and Int.MIN_VALUE != 0) {
            c.apply { label -= Int.MIN_VALUE }
        } else {
            ContinuationD(this, c)
        }
        if (cont.label == 0) {
            cont.label = 1
            cont.delegate = this
            val done = (suspend { connection.getLastScheduledReportAt() }).startCoroutineUninterceptedOrReturn(cont)
            if (done === COROUTINE_SUSPENDED) return@suspendCoroutineUninterceptedOrReturn done
            cont.value = done
        }
        C5.a_2.e(cont.value)
        val last = cont.value as Instant?
        last == null || Duration.between(last, Instant.now(clock)) >= DiagnosticsDefaults.DEFAULT_INTERVAL
    }

    /**
     * Builds and sends the report for [reason]; [fromPush] when the server asked for it. On success
     * the reported health is stored, and for a scheduled report its time.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun sendReport(reason: DiagnosticsTrigger?, fromPush: Boolean): SaveResult<Any?> = suspendCoroutineUninterceptedOrReturn { c ->
        val cont = if (c is ContinuationE && c.label and Int.MIN_VALUE != 0) {
            c.apply { label -= Int.MIN_VALUE }
        } else {
            ContinuationE(this, c)
        }
        if (cont.label == 0) {
            cont.label = 1
            cont.detailRecord = reason
            cont.flag = fromPush
            val done = (suspend { buildAndSend(cont) }).startCoroutineUninterceptedOrReturn(cont)
            if (done === COROUTINE_SUSPENDED) return@suspendCoroutineUninterceptedOrReturn done
            cont.argument = done
        }
        C5.a_2.e(cont.argument)
        cont.argument as SaveResult<Any?>
    }

    private suspend fun buildAndSend(cont: ContinuationE): SaveResult<Any?> {
        val reason = cont.detailRecord
        cont.timestamp = Instant.now(clock)
        cont.statusRecord = checker.observeEnrollment().first()
        cont.configRecord = connection.workSimPreference.first()
        cont.count = dao.uploadPendingCount().first()
        val crashedAt = takeCrashMarker()
        if (crashedAt != null) {
            I6.d_2.a.a("Агент перезапущен после сбоя в %s", crashedAt)
            store.collectLog { AutoLogPolicy.recordTrouble(it, TroubleKind.CRASH, crashedAt) }
        }
        // The log line above is queued before the read, so the log carries it.
        val appLog = if (reason == DiagnosticsTrigger.MANUAL || cont.flag || crashedAt != null) {
            withContext(Dispatchers.IO, ReadDataTask(this, null) as suspend CoroutineScope.() -> String)
        } else {
            null
        }
        cont.keyName = APP_VERSION
        val report = DiagnosticsReport(cont.timestamp, cont.keyName, cont.statusRecord, cont.configRecord, cont.count, appLog,
            reason, null, store.getAutoState())
        cont.tag = if (cont.flag) "по запросу сервера" else reason!!.name
        var sent = gateway.reportHealth(report.health.checks as List<app.agent.HealthCheckResult>)
        if (sent is Success) {
            connection.saveReportedHealth(healthKey(report.health))
            if (reason == DiagnosticsTrigger.SCHEDULED) connection.saveLastScheduledReportAt(report.createdAt)
            report.appLog?.let { sent = gateway.uploadLogs(gzip(it)) }
        }
        I6.d_2.a.a("Отчёт диагностики (%s, в очереди %d, журнал %s): %s", cont.tag, report.pendingCount,
            if (report.appLog == null) "нет" else "${report.appLog.length} символов", sent)
        return sent
    }

    /** The time the crash handler wrote next to the log, or null; the marker is taken away. */
    private fun takeCrashMarker(): Instant? {
        val marker = File(logBook.file.parentFile, "crash.marker")
        if (!marker.exists()) return null
        val at = marker.readText().trim().toLongOrNull()?.let(Instant::ofEpochMilli)
        marker.delete()
        return at
    }

    private fun gzip(text: String): ByteArray = ByteArrayOutputStream().also { bytes ->
        GZIPOutputStream(bytes).use { it.write(text.toByteArray()) }
    }.toByteArray()

    companion object {
        private val APP_VERSION = DiagnosticsReporter::class.java.`package`?.implementationVersion ?: "dev"

        /** The reported health as stored: the check codes in order, without the check time. */
        @JvmStatic
        fun healthKey(health: AgentHealthStatus?): String? =
            health?.checks?.joinToString(",") { (it as app.agent.HealthCheckResult).code.name }
    }
}
