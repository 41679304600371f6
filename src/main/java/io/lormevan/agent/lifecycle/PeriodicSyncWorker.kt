package io.lormevan.agent.lifecycle

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import health.AgentStatusChecker
import calllog.query.CallSessionDao
import app.agent.HealthCode
import app.agent.AgentHealthCheck as PingTarget
import app.agent.DiagnosticsTrigger as ReportReason
import app.calllog.TrackerStore
import drain.DrainTrigger
import sync.UploadScheduler
import recordings.UploadScheduler as RecordingQueueUploader
import app.calls2.RecordingFinder
import app.diagnostics.DiagnosticsReporter
import app.recordings.RecordingsRepository
import app.settings.SettingsStore
import app.agent.tasks.ServiceLauncher
import timber.log.Timber
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.Duration

@HiltWorker
class PeriodicSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val connection: SettingsStore,
    private val health: AgentStatusChecker,
    private val reporter: DiagnosticsReporter,
    private val trackerStore: TrackerStore,
    private val dao: CallSessionDao,
    private val recordingQueue: RecordingQueueUploader,
    private val recordingSearch: RecordingFinder,
    private val drain: UploadScheduler,
    private val agentService: ServiceLauncher
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Unregistered agents only refresh health facts; nothing below runs until registration
        // succeeds.
        if (!connection.isRegistered()) {
            // До регистрации только обновляем факты о состоянии агента.
            health.updateFacts()
            return Result.success()
        }
        val workManager = WorkManager.getInstance(applicationContext)
        // Started on every registered tick, before the checks and uploads below.
        agentService.startService("периодическая задача")
        // Один прогон проверок на весь тик — результат идёт и в отчёт диагностики.
        val health = health.runChecks(false)

        // The recordings repository is notified only when the server ping returned SERVER_OK; any
        // other code skips it.
        if (health.getResult(PingTarget.SERVER).code == HealthCode.SERVER_OK) {
            RecordingsRepository.onServerReachable(workManager)
        }

        // Отчёт уходит сразу при изменении состояния, а по расписанию —
        // только когда подошёл его срок.
        when {
            // A state change takes precedence: when both conditions hold, a single report is sent
            // with reason STATE_CHANGED.
            reporter.hasChanged(health) -> reporter.sendReport(ReportReason.STATE_CHANGED, fromPush = false)
            reporter.isReportDue() -> reporter.sendReport(ReportReason.SCHEDULED, fromPush = false)
            else -> Timber.i("Отчёт по расписанию уже был меньше 15 минут назад")
        }

        Timber.d("Периодическая проверка: готов %s", health.checkedAt)

        // Есть завершённые звонки в очереди трекера — ставим их сверку.
        if (trackerStore.load().ended.isNotEmpty()) {
            // APPEND_OR_REPLACE chains this run after a reconcile already queued, or starts a
            // fresh chain if the previous one failed or was cancelled.
            workManager.enqueueUniqueWork(
                "reconcile-calls",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                OneTimeWorkRequestBuilder<ReconcileWorker>().build()
            )
        }

        recordingSearch.retryMissingRecordings()

        drain.runUploadCycle(DrainTrigger.PERIODIC)

        // Для каждого звонка, ждущего запись, ставим поиск записи;
        // уже стоящий в очереди поиск не трогаем.
        val pending = dao.getPendingSessions()
        // Names are per call uuid, so KEEP leaves an existing search for that call untouched; new
        // searches start immediately with looks = 0.
        pending.forEach { call ->
            workManager.enqueueUniqueWork(
                "recording-search-${call.uuid}",
                ExistingWorkPolicy.KEEP,
                RecordingSearchWorker.scheduler.buildRequest(
                    uuid = call.uuid,
                    directCallId = call.recordingAttempt,
                    pollDelay = Duration.ZERO,
                    looks = 0
                )
            )
        }

        recordingQueue.enqueueUpload(Duration.ZERO)

        return Result.success()
    }

}
