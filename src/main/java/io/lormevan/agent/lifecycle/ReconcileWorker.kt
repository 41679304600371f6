package io.lormevan.agent.lifecycle

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.calllog.CallSessionResolver
import app.calllog.TrackerStore
import app.calllog.copy
import drain.DrainTrigger
import sync.UploadScheduler
import app.settings.SettingsStore
import health.AgentStatusChecker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first

/**
 * Сверяет завершённые звонки из очереди [TrackerStore] с сервером, убирая
 * каждый из очереди, затем запускает выгрузку и обновляет факты о
 * состоянии агента.
 */
@HiltWorker
class ReconcileWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val store: TrackerStore,
    private val connection: SettingsStore,
    private val reconciliation: CallSessionResolver,
    private val health: AgentStatusChecker,
    private val drain: UploadScheduler,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val ended = store.load().ended
        if (ended.isEmpty()) return Result.success()

        // The server URL is read once from the first flow emission and reused for every call in
        // this run.
        val serverUrl = connection.flow.first()
        // Каждый звонок сверяется и убирается из очереди по одному.
        for (callback in ended) {
            reconciliation.updateSession(callback, serverUrl)
            // Each call is dropped right after its update, so a run stopped midway leaves only
            // unprocessed calls queued.
            store.update { it.copy(ended = it.ended - callback) }
        }

        // Reached only when at least one ended call was processed; an empty queue returns early.
        drain.scheduleUpload(DrainTrigger.NEW_ITEM)

        health.updateFacts()
        return Result.success()
    }

}
