package io.lormevan.agent.lifecycle

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import drain.DrainTrigger
import sync.UploadScheduler

/** Фоновая выгрузка итогов звонков и очереди записей ([UploadScheduler.runUploadCycle]). */
class SummaryUploadWorker(
    context: Context,
    params: WorkerParameters,
    private val drain: UploadScheduler,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val trigger = inputData.getString(TRIGGER)?.let(DrainTrigger::valueOf) ?: DrainTrigger.NEW_ITEM
        // A retry the cycle needs is queued by the cycle itself.
        drain.runUploadCycle(trigger)
        return Result.success()
    }

    companion object {
        const val TRIGGER = "trigger"
    }
}
