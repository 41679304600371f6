package io.lormevan.agent.lifecycle

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.agent.tasks.RecordingSearchScheduler
import drain.DrainTrigger
import sync.UploadScheduler
import app.calls2.FoundResult
import app.calls2.MissedResult
import app.calls2.RecordingFinder
import app.calls2.SearchSkipped
import app.calls2.SearchInProgress
import call.recording.RetryPolicy
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.Duration

/**
 * Ищет запись звонка по `uuid` из входных данных и по результату либо
 * запускает выгрузку, либо перепланирует поиск через [RecordingSearchScheduler].
 * Всегда возвращает `Result.success()`.
 */
@HiltWorker
class RecordingSearchWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val search: RecordingFinder,
    private val drain: UploadScheduler
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Without a uuid there is nothing to search; success stops WorkManager from rerunning it.
        val uuid = inputData.getString("uuid") ?: return Result.success()
        // Missing or non-Int values fall back to 0.
        val directCallId = (inputData.keyValueMap["attempt"] as? Int) ?: 0
        val looks = (inputData.keyValueMap["looks"] as? Int) ?: 0

        val workManager = WorkManager.getInstance(applicationContext)

            when (val res = search.findRecordingWithRetries(uuid, directCallId)) {
                is FoundResult -> {
                    drain.uploadNow(DrainTrigger.NEW_ITEM)
                }

                is MissedResult -> {
                    val next = res.nextAttempt
                    if (next != null) {
                        // Задержка до следующей попытки — разница соседних шагов расписания ретраев.
                        val delay = with(RetryPolicy.RETRY_DELAYS) {
                            // RETRY_DELAYS holds cumulative offsets: with offsets 0 s, 30 s, 90 s,
                            // next = 2 waits 90 − 30 = 60 s.
                            when (next) {
                                0 -> get(0)
                                else -> get(next) - get(next - 1)
                            }
                        }
                        // The poll counter resets to 0 for the new attempt.
                        scheduler.enqueue(workManager, uuid, next, delay, 0)
                    } else {
                        // Попытки исчерпаны — запускаем выгрузку.
                        drain.scheduleUpload(DrainTrigger.NEW_ITEM)
                    }
                }

                SearchInProgress -> {
                    // Опрашиваем ту же попытку до 6 раз, затем переходим к следующей.
                    if (looks < 6) {
                        scheduler.enqueue(workManager, uuid, directCallId, POLL_DELAY, looks + 1)
                    } else {
                        scheduler.enqueue(workManager, uuid, directCallId + 1, Duration.ZERO, 0)
                    }
                }

                SearchSkipped -> return Result.success()
            }
        return Result.success()
    }

    companion object {
        /**
         * A single shared instance; PeriodicSyncWorker builds its search requests through it too.
         */
        @JvmField
        val scheduler = RecordingSearchScheduler()
        private val POLL_DELAY = Duration.ofSeconds(10) // пауза между опросами одной попытки
    }
}
