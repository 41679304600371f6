package sync

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.Data
import app.calls.sync.CallResultSyncer
import app.calls.sync.SyncResult
import app.autolog.AutoLogPolicy
import app.autolog.AutoLogState
import app.autolog.TroubleKind
import app.diagnostics.DiagnosticsStore
import app.diagnostics.LogUploader
import app.recording.Failure
import timber.log.Timber
import app.recording.After
import dagger.Lazy
import drain.DrainTrigger
import io.lormevan.agent.lifecycle.SummaryUploadWorker
import java.time.Clock
import java.time.Duration
import recordings.UploadScheduler as RecordingQueueUploader
import telephony.calls.ActionDispatcher

/**
 * Выгрузка (также SyncOrchestrator): итоги звонков уходят на сервер, найденные записи ставятся
 * в очередь выгрузки. Сразу ([runUploadCycle]), фоновой задачей как можно скорее ([uploadNow])
 * или когда появится сеть ([scheduleUpload]). Каждый проход отправляет и журнал, когда
 * [AutoLogPolicy] находит автоматическую отправку своевременной.
 */
class UploadScheduler(
    private val syncer: CallResultSyncer,
    private val recordingQueue: RecordingQueueUploader,
    private val workManager: Lazy<WorkManager>,
    @JvmField val clock: Clock,
    private val logUploader: LogUploader,
    private val diagnostics: DiagnosticsStore,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun runUploadCycle(trigger: DrainTrigger): SyncResult {
        // A refused summary is a trouble the automatic log send reports.
        val result = syncer.syncPending {
            diagnostics.collectLog(ActionDispatcher(TroubleKind.DELIVERY_REJECTED, 1, this) as (AutoLogState) -> AutoLogState)
        }
        Timber.d("Выгрузка (%s): %s", trigger, result)
        if (result is SyncResult.RetryLater) {
            scheduleUpload(trigger, (result.retry as? After)?.delay ?: RETRY_DELAY)
        }
        recordingQueue.enqueueUpload(Duration.ZERO)
        sendLogIfDue()
        return result
    }

    /** The automatic log send: off unless auto diagnostics is on; a server's Retry-After pauses it. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun sendLogIfDue() {
        val now = clock.instant()
        val reason = AutoLogPolicy.shouldSend(diagnostics.getAutoState() == true, diagnostics.collectLog { it }, now) ?: return
        val sent = logUploader.collectLogs(reason)
        if (sent is Failure && sent.retry is After) diagnostics.collectLog(ActionDispatcher(sent.retry, now, 2) as (AutoLogState) -> AutoLogState)
    }

    fun scheduleUpload(trigger: DrainTrigger, delay: Duration = Duration.ZERO) {
        val request = OneTimeWorkRequest.Builder(SummaryUploadWorker::class.java)
            .setInitialDelay(delay)
            .setConstraints(ONLINE)
            .setInputData(Data.Builder().putString(SummaryUploadWorker.TRIGGER, trigger.name).build())
            .addTag(LATER_TAG)
            .build()
        workManager.get().enqueueUniqueWork(LATER_TAG, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    fun uploadNow(trigger: DrainTrigger) {
        val request = OneTimeWorkRequest.Builder(SummaryUploadWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setConstraints(ONLINE)
            .setInputData(Data.Builder().putString(SummaryUploadWorker.TRIGGER, trigger.name).build())
            .addTag(NOW_TAG)
            .build()
        workManager.get().enqueueUniqueWork(NOW_TAG, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    companion object {
        const val NOW_TAG = "summary-upload"
        const val LATER_TAG = "summary-upload-later"

        /** Pause before the next try when the server gave no Retry-After. */
        val RETRY_DELAY: Duration = Duration.ofMinutes(5)

        private val ONLINE = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }
}
