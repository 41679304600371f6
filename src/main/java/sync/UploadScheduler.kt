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
import app.logging.AgentLogger
import app.recording.After
import dagger.Lazy
import drain.DrainTrigger
import io.lormevan.agent.lifecycle.SummaryUploadWorker
import java.time.Clock
import java.time.Duration
import recordings.UploadScheduler as RecordingQueueUploader

/**
 * Выгрузка (также SyncOrchestrator): итоги звонков уходят на сервер, найденные записи ставятся
 * в очередь выгрузки. Сразу ([runUploadCycle]), фоновой задачей как можно скорее ([uploadNow])
 * или когда появится сеть ([scheduleUpload]).
 */
class UploadScheduler(
    private val syncer: CallResultSyncer,
    private val recordingQueue: RecordingQueueUploader,
    private val workManager: Lazy<WorkManager>,
    @JvmField val clock: Clock,
) {
    suspend fun runUploadCycle(trigger: DrainTrigger): SyncResult {
        val result = syncer.syncPending()
        AgentLogger.debug("Выгрузка (%s): %s", trigger, result)
        if (result is SyncResult.RetryLater) {
            scheduleUpload(trigger, (result.retry as? After)?.delay ?: RETRY_DELAY)
        }
        recordingQueue.enqueueUpload(Duration.ZERO)
        return result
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
